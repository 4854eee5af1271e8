/*
 * Holds the app-wide and reader themes in two LiveData values, each persisted through ConfigStore
 * under its own key. init must run first to load saved values. changeTheme also pushes its theme
 * to the reader, while changeReaderTheme affects only the reader. Applying a theme to an Activity
 * is delegated to the Application, and only when it implements ActivityListener.
 */
package com.velvera.base.util

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils

/**
 * 界面主题切换
 */
enum class Theme {
    Dark, //夜间
    Light; //日间

    companion object ThemeCompanion {
        val themeLiveData by lazy { MutableLiveData<Theme>() }
        val readerThemeLiveData by lazy { MutableLiveData<Theme>() }

        private const val themeKey = "com.velvera.base.util.Theme"
        private const val readerThemeKey = "com.velvera.base.util.readerTheme"

        @JvmStatic
        fun init() {
            // Missing keys default to Light; valueOf throws if the stored string is not a constant
            // name. MutableLiveData.value must be set on the main thread.
            themeLiveData.value =
                Theme.valueOf(ConfigStore.getString(themeKey, Light.name))
            readerThemeLiveData.value =
                Theme.valueOf(ConfigStore.getString(readerThemeKey, Light.name))
        }

        @JvmStatic
        fun changeTheme(theme: Theme) {
            // Saving and notifying happen only on an actual change, so repeated calls do not
            // re-emit.
            if (themeLiveData.value != theme) {
                ConfigStore.saveString(themeKey, theme.name)
                themeLiveData.value = theme
            }
            //全局模式下联动改变阅读器模式
            changeReaderTheme(theme)
        }

        @JvmStatic
        fun changeReaderTheme(theme: Theme) {
            if (readerThemeLiveData.value != theme) {
                ConfigStore.saveString(readerThemeKey, theme.name)
                readerThemeLiveData.value = theme
            }
        }

        @JvmStatic
        fun setTheme(activity: Activity?) {
            (Utils.getApp() as? ActivityListener)?.applyActivityTheme(activity)
        }

        @JvmStatic
        fun setTranslucentStatusTheme(activity: Activity?) {
            (Utils.getApp() as? ActivityListener)?.applyTranslucentStatusTheme(activity)
        }

        @JvmStatic
        fun setDialogTheme(activity: Activity?) {
            (Utils.getApp() as? ActivityListener)?.applyDialogTheme(activity)
        }

        @JvmStatic
        fun setReaderTheme(activity: Activity?) {
            (Utils.getApp() as? ActivityListener)?.applyReaderTheme(activity)
        }

        @JvmStatic
        fun isDark(): Boolean {
            // Before init the value is null, so this returns false.
            return themeLiveData.value == Theme.Dark
        }
    }
}
