package com.velvera.base.ui.viewbind

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velvera.base.ui.databinding.BaseLayoutDefaultTitleBarBinding
import com.velvera.base.viewbind.TitleBarBinder

/**
 * Every getter returns a view from the same binding, so all three belong to one inflated layout.
 */
class DefaultTitleBarBindingWrapper(private val binding: BaseLayoutDefaultTitleBarBinding) : TitleBarBinder {
    override fun getRootView(): LinearLayout {
        return binding.vMenu
    }

    override fun getTitleView(): TextView {
        return binding.tvTitle
    }

    override fun getBackView(): ImageView {
        return binding.ivBack
    }

}
