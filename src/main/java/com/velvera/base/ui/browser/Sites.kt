/*
 * Cover color palette that the site adapters index by position modulo its size.
 */
package com.velvera.base.ui.browser

import com.velvera.base.ui.R
import com.velvera.base.util.getColor

public object Sites {
    /**
     * It is built on first access. Its ten entries alternate the two primary colors, so index 0
     * gives colorPrimary and index 3 gives colorPrimaryDark.
     */
    public val colors: Array<Int> by lazy {
        arrayOf(
            R.color.colorPrimary.getColor(),
            R.color.colorPrimaryDark.getColor(),
            R.color.colorPrimary.getColor(),
            R.color.colorPrimaryDark.getColor(),
            R.color.colorPrimary.getColor(),
            R.color.colorPrimaryDark.getColor(),
            R.color.colorPrimary.getColor(),
            R.color.colorPrimaryDark.getColor(),
            R.color.colorPrimary.getColor(),
            R.color.colorPrimaryDark.getColor()
        )
    }
}
