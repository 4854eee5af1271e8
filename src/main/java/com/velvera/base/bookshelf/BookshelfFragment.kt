/*
 * Abstract fragment base that makes subclasses supply view setup from a given View and a separate
 * data setup step.
 */
package com.velvera.base.bookshelf

import android.view.View
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.vm.BaseViewModel

abstract class BookshelfFragment<VM : BaseViewModel<*>> : BaseFragment<VM>() {


    abstract fun initView(view: View)


    abstract fun initData()
}
