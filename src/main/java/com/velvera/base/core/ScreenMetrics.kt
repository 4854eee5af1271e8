/*
 * Screen size values, computed once when the object is first accessed.
 */
package com.velvera.base.core

import com.velvera.base.util.getScreenHeightDp
import com.velvera.base.util.getScreenWidthDp

object ScreenMetrics {
    val minSize = minOf(getScreenWidthDp(), getScreenHeightDp())
    private val maxSize = maxOf(getScreenWidthDp(), getScreenHeightDp())
    /**
     * Smaller screen side minus 60; for example, a 360 by 640 screen gives 300.
     */
    val minSizeInset = minSize - 60
}
