package com.velvera.base.net

import android.webkit.WebSettings
import com.blankj.utilcode.util.Utils

object NetConfig {
    /**
     * The device's WebView user agent, so API calls look like the app's web pages.
     */
    @JvmStatic
    fun getUserAgent(): String = WebSettings.getDefaultUserAgent(Utils.getApp())
}
