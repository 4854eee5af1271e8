package com.velvera.comic.reader.panel

import android.view.View
import com.velvera.base.util.isVisible

abstract class PanelBase(val view: View) {

    /**
     * Calls show() only while the view is visible; the result tells the caller whether it ran.
     */
    fun runIfVisible(): Boolean {
        if (!view.isVisible) return false
        show()
        return true
    }

    abstract fun show()
}
