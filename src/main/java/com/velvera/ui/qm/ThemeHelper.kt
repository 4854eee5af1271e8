/*
 * Applies the app's theme to activities by looking up a style resource named from a base style
 * plus the theme colour in AppConfig, and falls back to the base style when no such resource
 * exists. Each apply method builds the name, checks for an id of 0 and then calls setTheme. Only
 * the regular activity path also makes the status bar transparent first. The object also offers
 * small helpers for checking whether MainActivity is in the stack and for opening the update and
 * share screens.
 */
package com.velvera.ui.qm

import android.app.Activity
import android.graphics.Color
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ResourceUtils
import com.velvera.base.bean.AppConfig
import com.velvera.base.util.ActivityListener
import com.velvera.ui.qm.main.MainActivity
import com.velvera.ui.qm.share.ShareActivity
import com.velvera.update.UpdateInfo
import com.velvera.update.ui.UpdateActivity

object ThemeHelper : ActivityListener {

    /**
     * May return null when AppConfig has no instance, and Kotlin then puts the text "null" into
     * the style name.
     */
    private fun getThemeName(): String? {
        return AppConfig.instance?.themeColor
    }

    @JvmStatic
    val isMainActivityInStack get() = ActivityUtils.isActivityExistsInStack(MainActivity::class.java)

    @JvmStatic
    fun update(info: UpdateInfo) {
        UpdateActivity.Launcher.launch(info)
    }

    override fun applyActivityTheme(activity: Activity?) {
        activity?.let {
            BarUtils.setStatusBarColor(it, Color.TRANSPARENT)
        }

        // With a theme of "Blue" this looks up "QMActivityStyle.Blue", and a result of 0 means no
        // such style exists.
        var styleId = ResourceUtils.getStyleIdByName(
                "QMActivityStyle.${getThemeName()}"
        )
        if (styleId == 0) styleId = R.style.QMActivityStyle

        // Nothing happens for a null activity, though the style lookup still runs.
        activity?.setTheme(styleId)

    }

    /**
     * Delegates so that translucent-status screens get the same transparent bar and themed style.
     */
    override fun applyTranslucentStatusTheme(activity: Activity?) {
        applyActivityTheme(activity)
    }

    /**
     * Unlike applyActivityTheme, this leaves the status bar colour alone.
     */
    override fun applyDialogTheme(activity: Activity?) {
        var styleId = ResourceUtils.getStyleIdByName(
                "QMDialogActivityStyle.${getThemeName()}"
        )
        if (styleId == 0) styleId = R.style.QMDialogActivityStyle

        activity?.setTheme(styleId)
    }

    override fun applyReaderTheme(activity: Activity?) {
        var styleId = ResourceUtils.getStyleIdByName(
                "QMReaderActivityStyle.${getThemeName()}"
        )
        if (styleId == 0) styleId = R.style.QMReaderActivityStyle

        activity?.setTheme(styleId)
    }

    fun startShareActivity() {
        ActivityUtils.startActivity(ShareActivity::class.java)
    }

}
