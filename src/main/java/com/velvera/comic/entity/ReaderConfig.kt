/*
 * Holds the reader settings as one shared instance that is lazily read from the disk cache as Gson
 * JSON. If nothing is stored or parsing throws, it falls back to a fresh default config. Changes
 * to its fields stay in memory only until saveConfig writes the same instance back under the same
 * cache key.
 */
package com.velvera.comic.entity

import com.blankj.utilcode.util.CacheDiskUtils
import com.google.gson.annotations.SerializedName
import com.velvera.base.net.GsonHelper
import com.velvera.base.util.Theme

class ReaderConfig {
    @SerializedName(value = "brightness")
    var brightness = 0F

    @SerializedName(value = "protectEye")
    var protectEye = false

    @SerializedName(value = "landscape")
    var landscape = false

    @SerializedName(value = "systemBrightness")
    var systemBrightness = true

    @SerializedName(value = "clickPageSwitch")
    var clickPageSwitch = true

    @SerializedName(value = "volumePageSwitch")
    var volumePageSwitch = true

    @SerializedName(value = "readMode")
    var readMode = 1

    companion object {
        /**
         * A missing entry or unparseable JSON yields null or an exception. Both end in a default
         * ReaderConfig, so callers never get null.
         */
        val instance by lazy {
            var config = try {
                GsonHelper.getGson()
                    .fromJson(
                        CacheDiskUtils.getInstance().getString("Y29tLndlc3Rjb2FzdC5jYXJ0b29uLmVudGl0eS5SZWFkZXJDb25maWc="),
                        ReaderConfig::class.java
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (config == null) {
                config = ReaderConfig()
            }
            config
        }
        /**
         * Read from the app-wide theme live data on each access, not stored in the config or
         * persisted.
         */
        val isDarkTheme: Boolean
            get() = Theme.themeLiveData.value == Theme.Dark

        /**
         * Serializes the shared instance, since config returns instance, under the same key the
         * loader reads.
         */
        fun saveConfig() {
            CacheDiskUtils.getInstance().put("Y29tLndlc3Rjb2FzdC5jYXJ0b29uLmVudGl0eS5SZWFkZXJDb25maWc=", GsonHelper.getGson().toJson(config))
        }

        val config: ReaderConfig
            get() = instance
    }

    val isClickPageSwitch: Boolean
        get() = clickPageSwitch

}
