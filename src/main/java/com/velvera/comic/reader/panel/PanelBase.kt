package com.velvera.comic.reader.panel

import android.view.View
import com.velvera.base.util.isVisible
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible

abstract class PanelBase(val view: View) {

    /**
     * Hides the panel only while the view is visible; the result tells the caller whether it ran.
     */
    fun dismiss(): Boolean {
        if (!view.isVisible) return false
        hide()
        return true
    }

    open fun show() = view.setVisible()

    /** Hides the panel. */
    open fun hide() = view.setGone()
}
