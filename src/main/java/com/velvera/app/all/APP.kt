/*
 * Application subclass that feeds values and hooks to the base modules through the interfaces it
 * implements. Three private getters pick a "host" or "host:port" string by
 * HostConfig.getCachedMode(). Public overrides split those strings on ":" and return either the
 * host part or the port part parsed as an Int. Theme hooks pass through to ThemeHelper, and
 * visibility flags come from Setting2. initBeforeCreate sets up crash reporting.
 */
package com.velvera.app.all

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import app.splash.ui.SplashView
import com.velvera.app.splash.SplashViewContract.SplashHost
import com.tencent.bugly.crashreport.CrashReport
import com.velvera.app.all.databinding.WestcoastXsAppActivitySplashBinding
import com.velvera.app.me.common.Setting2
import com.velvera.app.me.entity.HostConfig
import com.velvera.base.core.EntranceConfig
import com.velvera.base.core.EntranceSource
import com.velvera.base.core.Modules
import com.velvera.base.core.ValueProvider
import com.velvera.base.util.ActivityListener
import com.velvera.base.util.Build
import com.velvera.base.util.ConfigStore
import com.velvera.ui.qm.ThemeHelper
import com.velvera.ui.qm.splash.SplashActivity
import com.velvera.update.UpdateInfo

class APP : com.velvera.app.APP(),EntranceSource,ValueProvider,EntranceConfig, ActivityListener {
    // Host picked by the configured host type; an optional port follows ":"
    private fun getApiHost(): String {
        var host = "api.alpha.example"
        when(HostConfig.getCachedMode()){
            2 -> host = "api.alpha.example"
            3 -> host = "api.beta.example"
            4 -> host = "audit.gamma.example"
        }
        return host;
    }
    /**
     * Mode 3 returns a value with no ":" part, so port readers such as getBadgeCount give null for
     * it.
     */
    private fun getTvHostPort(): String {
        var host = "tv.alpha.example:90"
        when(HostConfig.getCachedMode()){
            2 -> host = "tv.alpha.example:90"
            3 -> host = "tv.beta.example"
            4 -> host = "tv.delta.example:90"
        }
        return host;
    }

    /**
     * Holds the same values as getTvHostPort for every mode, but getTag and getDialogId read from
     * this one.
     */
    private fun getTvBackupHostPort(): String {
        var host = "tv.alpha.example:90"
        when(HostConfig.getCachedMode()){
            2 -> host = "tv.alpha.example:90"
            3 -> host = "tv.beta.example"
            4 -> host = "tv.delta.example:90"
        }
        return host;
    }
    override fun getOrder(): Int? {
        // None of the getApiHost values has a ":" part, so getOrNull(1) is null and this returns
        // null in every mode.
        return getApiHost().split(":").getOrNull(1)?.toIntOrNull()
    }

    override fun applyActivityTheme(activity: Activity?) {
        ThemeHelper.applyActivityTheme(activity)
    }

    override fun onActivityNotLaunched(activity: Activity) {
        SplashActivity.start(activity, true)
    }

    override fun initBeforeCreate() {
        // CrashReport setup runs before create, so it is in place before later startup code runs.
        CrashReport.setIsDevelopmentDevice(this, false)
        val strategy = CrashReport.UserStrategy(this)
        strategy.setAppChannel(ConfigStore.getChannel()) //设置渠道
        // The reported version is the stored version name with "_2" appended, for example "1.4"
        // becomes "1.4_2".
        strategy.setAppVersion(ConfigStore.getAppVersionName() + "_2") //App的版本
        // The third argument is CrashReport's debug flag, which is left off.
        CrashReport.initCrashReport(this, Build.buglyAppId, false, strategy)
    }

    override fun getUrl(): String {
        // split always returns at least one element, so the ?: "" fallback is never used, and an
        // empty host gives "".
        return getApiHost().split(":").firstOrNull() ?: ""
    }

    override fun isDismissible(): Boolean {
        return  Setting2.checkCartoonDays()
    }

    override fun isNoticeEnabled(): Boolean {
        return ThemeHelper.isMainActivityInStack
    }

    override fun getTag(): String {
        return getTvBackupHostPort().split(":").firstOrNull() ?: ""
    }

    override fun getUserToken(): String? {
        return ""
    }

    override fun isWebMode(): Boolean {
        return false
    }

    override fun isShown(): Boolean {
        return Setting2.checkBookDays()
    }

    override fun applyDialogTheme(activity: Activity?) {
        ThemeHelper.applyDialogTheme(activity)
    }

    override fun getDialogId(): Int? {
        // For "host:90" this gives 90, for a value without ":" it gives null, and for a
        // non-numeric suffix toIntOrNull also gives null.
        return getTvBackupHostPort().split(":").getOrNull(1)?.toIntOrNull()
    }

    override fun reload() {
        ThemeHelper.startShareActivity()
    }

    override fun getTitle(): String {
        return getTvHostPort().split(":").firstOrNull() ?: ""
    }

    override fun update(info: UpdateInfo) {
        ThemeHelper.update(info)
    }

    override fun getDefaultUrl(): String {
       return "ppmmh"
    }

    override fun applyReaderTheme(activity: Activity?) {
        ThemeHelper.applyReaderTheme(activity)
    }

    override fun applyTranslucentStatusTheme(activity: Activity?) {
        ThemeHelper.applyTranslucentStatusTheme(activity)
    }

    override fun isVisible(): Boolean {
        return Setting2.checkVideoDays()
    }

    override fun getVersionName(): String {
        return "UMENG_APPKEY=UMENG_APP_KEY_PLACEHOLDER&UMENG_CHANNEL=201001&BUGLY_APP_ID=BUGLY_APP_ID_PLACEHOLDER&GDT_ID=GDT_APP_ID_PLACEHOLDER&GDT_KP=&GDT_XXL=&GDT_XXL2=GDT_XXL2_PLACEHOLDER&GDT_XXL3=&GDT_JLSP=&GDT_XCP=GDT_XCP_PLACEHOLDER&CSJ_ID=CSJ_APP_ID_PLACEHOLDER&CSJ_NAME=adclean\u6d4f\u89c8\u5668oppo_android&CSJ_XXL=&CSJ_XXL2=CSJ_XXL2_PLACEHOLDER&CSJ_XXL3=&CSJ_JLSP=&CSJ_BCP=&CSJ_DRAW=&CSJ_XCP=CSJ_XCP_PLACEHOLDER&KS_ID=&KS_NAME=&KS_XXL2=&BD_ID=&BD_XXL2=&GM_XXL3=&EVENT_GDT_CLICK=10013&EVENT_CSJ_CLICK=11001&EVENT_TOTAL_REQUEST=100000&EVENT_BZ_REQUEST=110001&EVENT_BZ_SHOW=110002&EVENT_BZ_CLICK=110003&EVENT_KS_CLICK=120001&EVENT_BD_CLICK=130001&EVENT_GM_REQUEST=140001&LEBO_APP_ID=LEBO_APP_ID_PLACEHOLDER&LEBO_APP_SECRET=LEBO_APP_SECRET_PLACEHOLDER"
    }

    override fun getBadgeCount(): Int? {
        // This takes the port of the main TV value and getTitle takes its host part, so both
        // change together with the cached mode.
        return getTvHostPort().split(":").getOrNull(1)?.toIntOrNull()
    }

    override fun initAppServices() {
        // The safe call means nothing is initialized while Modules.adPlugin is null.
        Modules.adPlugin?.initSharePlatforms(this,this, Build.csj, Build.gdt, Build.baidu, Build.kuaishou)
    }

    override fun createSplashView(context: Context):SplashHost{
        // Inflates the splash layout with the given context's inflater, then wraps the binding in
        // a SplashView.
        return SplashView(WestcoastXsAppActivitySplashBinding.inflate(LayoutInflater.from(context)))
    }
}
