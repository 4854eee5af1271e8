/*
 * Adapts the generated stateful-fragment binding to ViewStubBinder, so shared state-switching code
 * reaches the loading, empty and error stubs and the content view through the interface.
 */
package com.velvera.base.ui.viewbind

import android.view.View
import android.view.ViewStub

import com.velvera.base.ui.databinding.BaseFragmentBaseStatefulBinding
import com.velvera.base.viewbind.ViewStubBinder

class BaseStatefulBindingWrapper(private val binding: BaseFragmentBaseStatefulBinding) : ViewStubBinder {
    /**
     * Each getter reads the binding on every access and caches nothing, so the wrapper holds only
     * the binding.
     */
    override val emptyStub: ViewStub get() {
        return binding.noDataStub
    }

    override val errorStub: ViewStub get() {
        return binding.contentStub
    }

    override val contentView: View get() {
        return binding.titleBar.root
    }

    override val loadingStub: ViewStub get() {
        return binding.loadingStub
    }
}
