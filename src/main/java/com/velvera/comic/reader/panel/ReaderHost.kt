/*
 * Declares what a reader screen offers its panels: the current position, chapter and comic info,
 * chapter navigation and reload, ways to apply display settings, and menu and system-bar control.
 * ReaderHostHelper holds calls made against any host, and refreshAll re-applies every display
 * setting in one fixed order.
 */
package com.velvera.comic.reader.panel

import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.Chapter

interface ReaderHost {

    fun getCurrentPosition(): Int
    fun getCurrentChapter(): Chapter?
    fun getCartoonInfo(): CartoonInfo?
    fun jumpToChapter(position: Int)
    fun onPreviousChapter()
    fun onNextChapter()
    fun onChapterReload()
    fun applyReadingMode()
    fun updateOrientation()
    fun applyBrightness()
    fun applyEyeProtection()
    fun toggleNightMode()
    fun applyNightMode()
    fun toggleSystemBar()
    fun onSystemBarsChanged()
    fun refreshCatalog()
    fun openSourceSettings()
    fun onClose()
    fun loadUrl(url: String?)
    fun toggleMenu()
    fun hideMenu()

    object ReaderHostHelper {
        fun onAttach(host: ReaderHost) {
        }

        // Applies every reader setting: brightness, theme, eye protection, read mode, orientation
        // and system bars.
        fun refreshAll(host: ReaderHost) {
            // Brightness comes first and system bars last; each step is a separate host call, so a
            // host can refresh one setting alone.
            host.applyBrightness()
            host.applyNightMode()
            host.applyEyeProtection()
            host.applyReadingMode()
            host.updateOrientation()
            host.onSystemBarsChanged()
        }
    }


}
