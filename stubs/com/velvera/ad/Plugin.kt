// Stand-in for the ad SDK module (an ad service, not rebuilt here): loaded by Modules.adPlugin, it shows no ads.
package com.velvera.ad

import android.app.Activity
import android.app.Application
import com.velvera.app.splash.StartActivity
import com.velvera.base.ad.Platform
import com.velvera.base.core.AppBridge
import com.velvera.base.core.MethodCallHandler
import host.ActivityHost

class Plugin : AppBridge {
    override val isVisible = false
    override val isEnabled = false
    override val appId: String? = null
    override val channelName: String? = null
    override val versionCode: Int? = null

    override fun start() {}

    override fun getAppKey(): String? = null

    override fun setUserId(userInfo: String?) {}

    override fun createView(activity: Activity?, host: ActivityHost, preload: Boolean, width: Int): AppBridge.AdView? = null

    override fun initSharePlatforms(app: Application, handler: MethodCallHandler, vararg platforms: Platform) {}

    /** No splash ad: the splash moves on at once, as when an ad closes. */
    override fun setMethodCallHandler(host: ActivityHost) {
        (host.activity as? StartActivity)?.navigateNext()
    }

    override fun getPlatformName(platform: Platform): String? = null
}
