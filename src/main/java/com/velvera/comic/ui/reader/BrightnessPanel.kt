/*
 * Binds the reader's brightness bar to the shared ReaderConfig. It has a seek bar for the manual
 * level, a switch for system brightness and a switch for eye protection. Each change is stored in
 * the config first and then handed to the ReaderHost, which applies it. Moving the seek bar always
 * turns system brightness off.
 */
package com.velvera.comic.ui.reader

import android.widget.CompoundButton
import android.widget.SeekBar
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.comic.entity.ReaderConfig
import com.velvera.comic.reader.panel.PanelBase
import com.velvera.comic.reader.panel.ReaderHost
import com.velvera.comic.ui.databinding.ComicReaderBottomBarBrightnessBinding

class BrightnessPanel(
    private val binding: ComicReaderBottomBarBrightnessBinding,
    private val listener: ReaderHost
) : PanelBase(binding.root), SeekBar.OnSeekBarChangeListener {

    init {
        val config = ReaderConfig.instance
        // Brightness is stored as a fraction of the seek bar range, so with max 100 a stored 0.4
        // puts the thumb at 40.
        binding.sbBrightness.progress = ((binding.sbBrightness.max * config.brightness).toInt())
        binding.sbBrightness.setOnSeekBarChangeListener(this)
        binding.swSystemBrightness.isChecked = config.systemBrightness
        binding.swSystemBrightness.setOnCheckedChangeListener { buttonView, isChecked ->
            onAutoBrightnessChecked(
                config,
                buttonView,
                isChecked
            )
        }
        binding.swProtectEye.isChecked = config.protectEye
        binding.swProtectEye.setOnCheckedChangeListener { buttonView, isChecked ->
            onOptionChecked(config, buttonView, isChecked)
        }
    }

    /**
     * Acts only when the switch differs from the stored value, so a repeated state change does
     * nothing.
     */
    private fun onOptionChecked(config: ReaderConfig, buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked != config.protectEye) {
            config.protectEye = isChecked
            listener.applyEyeProtection()
        }
    }

    /**
     * Shared path for the slider and the system switch: it moves the thumb, stores the mode and
     * level, syncs the switch, then asks the host to apply them. Setting progress here reports
     * fromUser as false, so onProgressChanged does not loop back.
     */
    private fun applyBrightness(systemBrightness: Boolean, brightness: Float) {
        binding.sbBrightness.progress = (binding.sbBrightness.max * brightness).toInt()
        // Stored first, so the switch's listener sees the new mode and does not apply the old value.
        ReaderConfig.instance.systemBrightness = systemBrightness
        ReaderConfig.instance.brightness = brightness
        binding.swSystemBrightness.isChecked = systemBrightness
        listener.applyBrightness()
    }

    private fun onAutoBrightnessChecked(
        config: ReaderConfig,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Toggling keeps the stored level and changes only the mode.
        if (isChecked != config.systemBrightness) {
            applyBrightness(isChecked, config.brightness)
        }
    }

    override fun hide() {
        binding.root.setGone()
    }

    override fun show() {
        binding.root.setVisible()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar ?: return
        // Only user drags are applied. For example, progress 30 of max 100 becomes 0.3, and the
        // mode switches to manual.
        if (fromUser) {
            applyBrightness(false, seekBar.progress * 1f / seekBar.max)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Applies the final position again when the thumb is released.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar ?: return
        applyBrightness(false, seekBar.progress * 1f / seekBar.max)
    }
}
