/*
 * Turns one packed config string, WebNavigator.versionName, into lazily built settings. On first
 * access the string is split on "&" and "=" into a map, and lookup returns an empty string for any
 * absent key. The Bugly id and each ad Platform read their fields through lookup only when first
 * touched.
 */
package com.velvera.base.util

import com.velvera.base.ad.Platform

object Build {

    val buglyAppId: String by lazy {
        lookup("BUGLY_APP_ID")
    }

    // Parses the packed "key=value&key=value" config string into a map.
    private val values: Map<String, String> by lazy {
        // Every "&" chunk must contain an "=", since p[1] is read. If a key repeats, mapOf keeps
        // the last value, so "A=1&A=2" yields A to 2.
        mapOf(*WebNavigator.versionName.split("&").map {
            it.split("=").let { p -> p[0] to p[1] }
        }.toTypedArray())
    }

    private fun lookup(key: String): String {
        return this.values[key] ?: ""
    }

    val csj: Platform by lazy {
        Platform(
            lookup("CSJ_ID"),
            appName = lookup("CSJ_NAME"),
            nativeAdId = lookup("CSJ_XXL"),
            nativeAdId2 = lookup("CSJ_XXL2"),
            nativeAdId3 = lookup("CSJ_XXL3"),
            rewardAdId = lookup("CSJ_JLSP"),
            halfInterstitialAdId = lookup("CSJ_BCP"),
            newInterstitialAdId = lookup("CSJ_XCP"),
            drawAdId = lookup("CSJ_DRAW")
        )
    }

    val gdt: Platform by lazy {
        Platform(
            lookup("GDT_ID"),
            splashAdId = lookup("GDT_KP"),
            nativeAdId = lookup("GDT_XXL"),
            nativeAdId2 = lookup("GDT_XXL2"),
            nativeAdId3 = lookup("GDT_XXL3"),
            rewardAdId = lookup("GDT_JLSP"),
            newInterstitialAdId = lookup("GDT_XCP")
        )
    }

    val baidu: Platform by lazy {
        // Only the app id and the second native slot are set here; other Platform fields keep
        // their defaults.
        Platform(
            appId = lookup("BD_ID"),
            nativeAdId2 = lookup("BD_XXL2")
        )
    }

    val kuaishou: Platform by lazy {
        Platform(
            appId = lookup("KS_ID"),
            appName = lookup("KS_NAME"),
            nativeAdId2 = lookup("KS_XXL2")
        )
    }

    private val EVENT_GDT_CLICK: String by lazy {
        lookup("EVENT_GDT_CLICK")
    }
    private val EVENT_BD_CLICK: String by lazy {
        lookup("EVENT_BD_CLICK")
    }
    private val EVENT_KS_CLICK: String by lazy {
        lookup("EVENT_KS_CLICK")
    }
    private val EVENT_CSJ_CLICK: String by lazy {
        lookup("EVENT_CSJ_CLICK")
    }
    private val EVENT_TOTAL_REQUEST: String by lazy {
        lookup("EVENT_TOTAL_REQUEST")
    }
}
