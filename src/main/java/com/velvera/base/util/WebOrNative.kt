/*
 * Keeps the user's web or native choice in ConfigStore: 0 means no choice yet, 1 web and 2 native,
 * and making either choice also clears notice.
 */
package com.velvera.base.util

/**
 * 在缓存中保存一个值，指示用户是否选择了web模式。
 */
object WebOrNative {
    /**
     * The setter writes through so the choice survives restarts.
     */
    private var mode: Int = ConfigStore.getInt("WebOrNative.mode", 0)
        set(value) {
            field = value
            ConfigStore.saveInt("WebOrNative.mode", value)
        }

    @JvmStatic
    fun isWebMode(): Boolean {
        return mode == 1
    }

    @JvmStatic
    fun setWebMode() {
        mode = 1
        notice = false
    }

    @JvmStatic
    fun setNativeMode() {
        mode = 2
        notice = false
    }

    /**
     * Starts true until a mode is chosen.
     */
    var notice: Boolean = ConfigStore.getBoolean("WebOrNative.notice", true)
        private set(value) {
            field = value
            ConfigStore.saveBoolean("WebOrNative.notice", value)
        }
}
