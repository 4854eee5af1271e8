package com.velvera.base.util

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ColorUtils
import com.velvera.base.R

object DefaultNightMode : StatusBarCallback {

    val maskColor by lazy { ColorUtils.getColor(R.color.nightModeMask) }

    private val maskViewLayoutParams by lazy {
        ViewGroup.LayoutParams(-1, -1)
    }

    override fun onViewReady(view: View?) {
        //add a mask view
        view?.run {
            foreground = ColorDrawable(maskColor)
        }
    }

    override fun applyWindowFlags(window: Window?) {
        //remove mask
        window?.decorView?.run {
            foreground = null
        }
    }

    override fun clearWindowFlags(window: Window?) {
        //add mask
        window?.decorView?.run {
            foreground = ColorDrawable(maskColor)
        }
    }
}
