package com.velvera.base.util

import com.velvera.base.ad.Platform

object Build {

    /**
     * Lazy, so the config string is parsed on first access only.
     */
    val buglyAppId: String by lazy {
        lookup("BUGLY_APP_ID")
    }

    // Parses the packed "key=value&key=value" config string into a map.
    private val values: Map<String, String> by lazy {
        // Every "&"-separated entry must contain "=", or p[1] throws; an empty string fails too.
        // Only the text between the first and second "=" is kept, and a repeated key keeps its
        // last value. Example: "A=1&B=2" gives {A=1, B=2}.
        mapOf(*AppConfig.versionName.split("&").map {
            it.split("=").let { p -> p[0] to p[1] }
        }.toTypedArray())
    }

    /**
     * A missing key yields an empty string, never null, so every Platform field is always
     * non-null.
     */
    private fun lookup(key: String): String {
        return this.values[key] ?: ""
    }

    val csj: Platform by lazy {
        Platform(
            lookup("CSJ_ID"),
            name = lookup("CSJ_NAME"),
            interstitialId = lookup("CSJ_XXL"),
            fullVideoId = lookup("CSJ_XXL2"),
            rewardedVideoId = lookup("CSJ_XXL3"),
            bannerContainer = lookup("CSJ_JLSP"),
            bannerId = lookup("CSJ_BCP"),
            nativeId = lookup("CSJ_XCP"),
            drawId = lookup("CSJ_DRAW")
        )
    }

    val gdt: Platform by lazy {
        Platform(
            lookup("GDT_ID"),
            splashId = lookup("GDT_KP"),
            interstitialId = lookup("GDT_XXL"),
            fullVideoId = lookup("GDT_XXL2"),
            rewardedVideoId = lookup("GDT_XXL3"),
            bannerContainer = lookup("GDT_JLSP"),
            nativeId = lookup("GDT_XCP")
        )
    }

    val baidu: Platform by lazy {
        Platform(
            id = lookup("BD_ID"),
            fullVideoId = lookup("BD_XXL2")
        )
    }

    val kuaishou: Platform by lazy {
        Platform(
            id = lookup("KS_ID"),
            name = lookup("KS_NAME"),
            fullVideoId = lookup("KS_XXL2")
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
