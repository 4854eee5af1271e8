/*
 * Drives the reader's bottom menu: its click handlers pass actions to ReaderHost and choose which
 * of three sub-panels shows above the menu. The chapter progress panel is the default. The
 * brightness and style buttons each open their own panel and hide the progress panel and the
 * change-source button. Clicking the same button again returns to the default through hidePanels.
 * The night-mode button's icon and label follow ReaderConfig.isDarkTheme and are redrawn after
 * each toggle.
 */
package com.velvera.comic.ui.reader

import com.velvera.base.util.isVisible
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.comic.entity.ReaderConfig
import com.velvera.comic.reader.panel.PanelBase
import com.velvera.comic.reader.panel.ReaderHost
import com.velvera.comic.ui.R
import com.velvera.comic.ui.databinding.ComicReaderBottomBarBinding

class BottomBar(
    val binding: ComicReaderBottomBarBinding,
    private val listener: ReaderHost
) : PanelBase(binding.root) {
    /**
     * Panels are created on first use, so a panel's binding is not wrapped until a click,
     * refresh() or hide() reaches it.
     */
    private val progressBar: ChapterPanel by lazy {
        ChapterPanel(binding.progress, listener, binding.chapter)
    }

    private val brightnessBar: BrightnessPanel by lazy {
        BrightnessPanel(binding.brightness, listener)
    }

    private val styleBar: StylePanel by lazy {
        StylePanel(binding.style, listener)
    }

    /**
     * Draws the night button once at construction, so it matches the saved theme before any click.
     */
    init {
        updateNightButton()
        binding.btnChangeSource.setOnClickListener {
            listener.toggleMenu()
            listener.openSourceSettings()
        }
        binding.menu.btnCatalog.setOnClickListener {
            listener.toggleMenu()
            listener.refreshCatalog()
        }
        // Order matters: updateNightButton reads ReaderConfig after toggleNightMode, so the button
        // shows the new state rather than the old one.
        binding.menu.btnNightMode.setOnClickListener {
            listener.toggleNightMode()
            listener.applyNightMode()
            updateNightButton()
        }
        binding.menu.btnBrightness.setOnClickListener {
            // Visibility is read from the binding's root view, so this check does not create the
            // lazy panel.
            if (binding.brightness.root.isVisible) {
                hidePanels()
            } else {
                progressBar.hide()
                binding.btnChangeSource.setGone()
                brightnessBar.show()
                binding.menu.btnBrightness.isSelected = true
                styleBar.hide()
                binding.menu.btnStyle.isSelected = false
            }
        }
        binding.menu.btnStyle.setOnClickListener {
            if (binding.style.root.isVisible) {
                hidePanels()
            } else {
                progressBar.hide()
                binding.btnChangeSource.setGone()
                brightnessBar.hide()
                binding.menu.btnBrightness.isSelected = false
                styleBar.onShow()
                binding.menu.btnStyle.isSelected = true
            }
        }
    }

    /**
     * Restores the default layout: progress and change-source are visible, and both sub-panels are
     * hidden and deselected. Both toggle buttons use this for their second click.
     */
    private fun hidePanels() {
        progressBar.show()
        binding.btnChangeSource.setVisible()
        brightnessBar.hide()
        binding.menu.btnBrightness.isSelected = false
        styleBar.hide()
        binding.menu.btnStyle.isSelected = false
    }

    fun updateNightButton() {
        // The button shows the mode you would switch to. With the dark theme on, it gets the night
        // selector icon and the other label.
        val isNightMode = ReaderConfig.isDarkTheme
        binding.menu.btnNightMode.apply {
            if (isNightMode) {
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.reader_day_selector_night,
                    0,
                    0
                )
                text = "白天"
            } else {
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.reader_day_selector,
                    0,
                    0
                )
                text = "夜间"
            }
        }
    }

    fun refresh() {
        // The chapter is set before hidePanels shows the progress panel, so the panel appears with
        // the current chapter selected.
        progressBar.selectedChapter = listener.getCurrentChapter()
        hidePanels()
    }

    /**
     * Resets to the default sub-panel state by calling hidePanels.
     */
    override fun hide() {
        hidePanels()
    }
}
