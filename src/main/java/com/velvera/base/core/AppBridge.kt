package com.velvera.base.core

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.velvera.base.ad.Platform
import host.ActivityHost

/**
 * The ad plugin ("com.velvera.ad.Plugin").
 */
interface AppBridge {
    val isVisible: Boolean
    val isEnabled: Boolean
    val appId: String?
    val channelName: String?
    /** Minutes in the background after which the splash ad shows again. */
    val versionCode: Int?

    fun start()
    fun getAppKey(): String?
    fun setUserId(userInfo: String?)
    fun createView(activity: Activity?, host: ActivityHost, preload: Boolean, width: Int): AdView?
    fun initSharePlatforms(app: Application, handler: MethodCallHandler, vararg platforms: Platform)
    /** Shows the splash ad in [host], which then moves on itself. */
    fun setMethodCallHandler(host: ActivityHost)
    fun getPlatformName(platform: Platform): String?

    interface AdView {
        fun setContainer(container: ViewGroup?)
    }
}
