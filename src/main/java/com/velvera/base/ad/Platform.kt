/*
 * Holds one ad platform's app identity and ad slot ids for each format, serializable so it can be
 * passed whole, and defers name resolution to the optional ad plugin.
 */
package com.velvera.base.ad

import com.velvera.base.core.Modules
import java.io.Serializable

data class Platform(
    val appId: String = "",
    val appName: String = "",
    val splashAdId: String = "",
    val nativeAdId: String = "",
    val nativeAdId2: String = "",
    val nativeAdId3: String = "",
    val rewardAdId: String = "",
    val interstitialAdId: String = "",
    val halfInterstitialAdId: String = "",
    val newInterstitialAdId: String = "",
    val drawAdId: String = ""
) : Serializable {
    /**
     * Returns null when no plugin is set in Modules.adPlugin; otherwise returns the plugin's
     * getPlatformName result for this instance.
     */
    fun getNativeId(): String? {
        val o = Modules.adPlugin
        return o?.getPlatformName(this)
    }

    companion object {
        /**
         * Deserialization needs this value to match the one the data was written with.
         */
        private const val serialVersionUID = -8095623L

        // 广点通
        const val GDT = "GDT"

        const val GDT_CP = "GDT_CP"

        // 穿山甲
        const val CSJ = "CSJ"

        const val CSJ_CP = "CSJ_CP"

        // 百度
        const val BD = "BD"

        // 快手
        const val KS = "KS"
    }
}
