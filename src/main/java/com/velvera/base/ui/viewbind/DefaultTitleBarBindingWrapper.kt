/*
 * Maps the default title bar binding onto TitleBarBinder, so shared code can set the title and
 * back button through the interface.
 */
package com.velvera.base.ui.viewbind

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velvera.base.ui.databinding.BaseLayoutDefaultTitleBarBinding
import com.velvera.base.viewbind.TitleBarBinder

class DefaultTitleBarBinder(private val binding: BaseLayoutDefaultTitleBarBinding) : TitleBarBinder {
    /**
     * The root handed out is the binding's menu LinearLayout, not the binding root.
     */
    override val rootView: LinearLayout get() {
        return binding.menu
    }

    override val titleView: TextView get() {
        return binding.titleText
    }

    override val backView: ImageView get() {
        return binding.backButton
    }

}
