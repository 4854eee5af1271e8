package com.velvera.base.ui.viewbind

import android.view.View
import android.view.ViewStub

import com.velvera.base.ui.databinding.BaseFragmentBaseStatefulBinding
import com.velvera.base.viewbind.ViewStubBinder

/**
 * Returns the stubs themselves; a ViewStub inflates only once and then leaves its parent, so keep
 * the inflated view.
 */
class BaseStatefulBindingWrapper(private val binding: BaseFragmentBaseStatefulBinding) : ViewStubBinder {
    override fun getEmptyStub(): ViewStub {
        return binding.vsNoData
    }

    override fun getErrorStub(): ViewStub {
        return binding.vsContent
    }

    override fun getContentView(): View {
        return binding.titleBar.root
    }

    override fun getLoadingStub(): ViewStub {
        return binding.vsLoading
    }
}
