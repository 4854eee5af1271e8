package com.velvera.base.util

import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.Utils
import com.velvera.base.core.Modules

/**
 * If the application is not a WebNativeHost, every member falls back: false, empty string,
 * "ceshi", null, or no call.
 */
object WebNavigator {

    @JvmStatic
    val isWebMode: Boolean
        get() = (Utils.getApp() as? WebNativeHost)?.isWebMode() ?: false

    @JvmStatic
    val versionName: String
        get() = (Utils.getApp() as? WebNativeHost)?.getVersionName().orEmpty()

    @JvmStatic
    val isNoticeEnabled: Boolean
        get() = (Utils.getApp() as? WebNativeHost)?.isNoticeEnabled() ?: false

    val defaultUrl: String
        @JvmStatic get() = (Utils.getApp() as? WebNativeHost)?.getDefaultUrl() ?: "ceshi"

    @JvmStatic
    fun navigateTab(tab: String, module: String) {
        (Utils.getApp() as? WebNativeHost)?.navigateTab(tab, module)
    }

    /**
     * Null when the application is not a WebNativeHost.
     */
    @JvmStatic
    @WorkerThread
    fun resolveUrl(url: String?): String? =
        (Utils.getApp() as? WebNativeHost)?.resolveUrl(url)

    @JvmStatic
    fun reloadApp() {
        (Utils.getApp() as? WebNativeHost)?.reload()
    }

    @JvmStatic
    fun buildBaseUrl(): String =
        "http://${Modules.instance.host}${Modules.instance.order?.let { ":$it" }.orEmpty()}"

    @JvmStatic
    val userToken: String
        get() = (Utils.getApp() as? WebNativeHost)?.getUserToken().orEmpty()
}
