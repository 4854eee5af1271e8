/*
 * Forwards each call to the Application when it implements WebNativeHost, so Java and Kotlin
 * callers need no cast of their own. Without such a host, flags read false, strings read empty or
 * a fixed default, resolveUrl gives null, and navigation or reload does nothing.
 */
package com.velvera.base.util

import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.Utils
import com.velvera.base.core.Modules

object WebNavigator {

    @JvmStatic
    val isWebMode: Boolean
        get() = (Utils.getApp() as? WebNativeHost)?.isWebMode() ?: false

    @JvmStatic
    val versionName: String
        get() = (Utils.getApp() as? WebNativeHost)?.getVersionName().orEmpty()

    @JvmStatic
    fun isNoticeEnabled(): Boolean =
        (Utils.getApp() as? WebNativeHost)?.isNoticeEnabled() ?: false

    @JvmStatic
    fun getDefaultUrl(): String = (Utils.getApp() as? WebNativeHost)?.getDefaultUrl() ?: "ceshi"

    @JvmStatic
    fun navigateTab(tab: String, module: String) {
        (Utils.getApp() as? WebNativeHost)?.navigateTab(tab, module)
    }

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
        "http://${Modules.getUrl()}${Modules.getOrder()?.let { ":$it" }.orEmpty()}"

    @JvmStatic
    fun getUserToken(): String = (Utils.getApp() as? WebNativeHost)?.getUserToken().orEmpty()
}
