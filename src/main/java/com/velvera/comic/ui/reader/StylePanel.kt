/*
 * Builds the reader's style bar from the shared ReaderConfig.instance: the read-mode radio group
 * and three switches are first set from the stored values, then given listeners that write user
 * changes back to that config. Only read mode and landscape changes also call the host, through
 * applyReadingMode and updateOrientation; the tap-page and volume-page switches only store their
 * value. Each initial state is set before its listener is attached, so filling in the saved values
 * fires no callbacks.
 */
package com.velvera.comic.ui.reader

import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.comic.entity.ReaderConfig
import com.velvera.comic.reader.panel.PanelBase
import com.velvera.comic.reader.panel.ReaderHost
import com.velvera.comic.ui.databinding.ComicReaderBottomBarStyleBinding

class StylePanel(
    private val binding: ComicReaderBottomBarStyleBinding,
    private val listener: ReaderHost,
) : PanelBase(binding.root) {
    init {
        val config = ReaderConfig.instance
        // read mode: 1 = slide, 2 = scroll, 3 = japan
        when (config.readMode) {
            // A stored mode outside 1 to 3 leaves every button in the group unchecked.
            1 -> binding.rgMode.check(binding.rbModeSlide.id)
            2 -> binding.rgMode.check(binding.rbModeScroll.id)
            3 -> binding.rgMode.check(binding.rbModeJapan.id)
        }
        // Any checked id other than the Japan or slide button maps to 2, so choosing the scroll
        // button yields scroll mode.
        binding.rgMode.setOnCheckedChangeListener { group, checkedId ->
            val readMode = when (checkedId) {
                binding.rbModeJapan.id -> 3
                binding.rbModeSlide.id -> 1
                else -> 2
            }
            //change read mode
            if (readMode != config.readMode) {
                // Reselecting the mode that is already stored skips this, so the host never
                // re-applies the same mode.
                config.readMode = readMode
                listener.applyReadingMode()
            }
        }

        binding.swLandscape.isChecked = config.landscape
        binding.swLandscape.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != config.landscape) {
                // The config is written before the host is asked to update orientation.
                config.landscape = isChecked
                listener.updateOrientation()
            }
        }

        binding.swClickPage.isChecked = config.clickPageSwitch
        binding.swClickPage.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != config.clickPageSwitch) {
                // Nothing is called here; the new value is only kept in the config.
                config.clickPageSwitch = isChecked
            }
        }

        binding.swVolumePage.isChecked = config.volumePageSwitch
        binding.swVolumePage.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != config.volumePageSwitch) {
                config.volumePageSwitch = isChecked
            }
        }
    }

    /**
     * hide() hides this bar and onShow() shows it.
     */
    override fun hide() {
        binding.root.setGone()
    }

    /**
     * Paired with hide(): it shows the root view again.
     */
    fun onShow(){
        binding.root.setVisible()
    }
}
