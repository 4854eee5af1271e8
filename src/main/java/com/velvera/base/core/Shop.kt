package com.velvera.base.core

/**
 * Badge and dot flags of the last entrance update, for the shop entry.
 */
object Shop {
    var showBadge = false
        private set
    var showDot = false
        private set

    @JvmStatic
    fun csjPlatform(showBadge: Boolean, showDot: Boolean) {
        this.showBadge = showBadge
        this.showDot = showDot
    }
}
