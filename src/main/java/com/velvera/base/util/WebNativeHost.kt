package com.velvera.base.util

/**
 * 由 Application 实现的宿主接口
 */
interface WebNativeHost {
    fun isWebMode(): Boolean
    fun getVersionName(): String
    fun isNoticeEnabled(): Boolean
    fun getDefaultUrl(): String
    fun navigateTab(tab: String, module: String)
    fun resolveUrl(url: String?): String?
    fun reload()
    /**
     * May be null; WebNavigator.getUserToken() turns null into an empty string.
     */
    fun getUserToken(): String?
}
