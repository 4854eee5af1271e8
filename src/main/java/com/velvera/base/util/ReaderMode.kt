package com.velvera.base.util

/** The reader's page mode: the site's own web page or the native reader, kept in the config store. */
object ReaderMode {
    private const val key = "com.velvera.base.util.ReaderMode"

    fun isWebMode() = ConfigStore.getString(key, "native") == "web"

    fun setWebMode() = ConfigStore.saveString(key, "web")

    fun setNativeMode() = ConfigStore.saveString(key, "native")
}
