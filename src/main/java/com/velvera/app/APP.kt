/*
 * Base Application that sets up the process, watches activity and app lifecycle, and answers host
 * calls for its subclasses. onCreate always sets the WebView directory and analytics first, then
 * stops unless it runs in the main process, where it wires utilities, HTTP, the core call handler,
 * the ad SDK and the theme. A lifecycle callback relaunches the app when an activity other than
 * LaunchActivity is created first. Background and foreground events share backgroundTime and
 * mForeground to decide when to call onActivityNotLaunched. Subclasses supply initBeforeCreate,
 * initAppServices, update and onActivityNotLaunched.
 */
package com.velvera.app

import android.app.Activity
import android.app.Application
import android.view.Gravity
import android.view.View
import android.view.Window
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.duoyou.task.openapi.DyAdApi
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.velvera.app.launch.LaunchActivity
import com.velvera.app.main.MainActivity
import com.velvera.app.me.common.Setting
import com.velvera.app.me.common.Setting2
import com.velvera.app.me.common.UserViewModel
import com.velvera.base.bean.AppConfig
import com.velvera.base.core.Core
import com.velvera.base.core.Entrance
import com.velvera.base.core.LaunchInfoCallback
import com.velvera.base.core.MethodCallHandler
import com.velvera.base.core.MethodResult
import com.velvera.base.core.Modules
import com.velvera.base.core.RegisterTime
import com.velvera.base.net.GsonHelper
import com.velvera.base.net.NetConfig
import com.velvera.base.util.AppContext
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.DefaultNightMode
import com.velvera.base.util.StatusBarCallback
import com.velvera.base.util.Theme
import com.velvera.base.util.Time
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.WebNativeHost
import com.velvera.base.util.logWithTag
import com.velvera.net.retrofit.AESUtil
import com.velvera.net.retrofit.HostSwitchInterceptor
import com.velvera.third.BookSearchTarget
import com.velvera.update.UpdateCallback
import com.velvera.update.UpdateInfo
import http.HttpManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.legado.app.App
import io.legado.app.ReaderCallback
import okhttp3.OkHttpClient
import splash.SplashViewCallback
import java.util.concurrent.TimeUnit

open abstract class APP : Application(), SplashViewCallback, WebNativeHost, ReaderCallback, MethodResult,
    StatusBarCallback, Utils.OnAppStatusChangedListener, MethodCallHandler, BookSearchTarget, UpdateCallback {

    /**
     * Time the app last went to the background; -1 means it has not, and the check in onForeground
     * needs a positive value, so no action follows a first foreground.
     */
    private var backgroundTime: Long = -1

    override fun onCreate() {
        super.onCreate()
        // From Android P a WebView data directory can't be shared across processes, so each
        // secondary process gets its own suffix, set before anything there creates a WebView.
        if (!ProcessUtils.isMainProcess() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(ProcessUtils.getCurrentProcessName())
        }
        initBeforeCreate()
        initUmeng()
        // Secondary processes get only the WebView suffix, the subclass pre-init and analytics;
        // the rest runs once, in the main process.
        if (!ProcessUtils.isMainProcess()) {
            return;
        }
        logWithTag("Lifecycle") { "BaseApplication onCreate" }
        isLaunchReady = false
        AppContext.init(this)
        App.initApp()
        Utils.init(this)
        AppUtils.registerAppStatusChangedListener(this)
        // Removing the cached instance before adding it keeps one registration; on the first run
        // the field is null.
        ActivityUtils.removeActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
        ActivityUtils.addActivityLifecycleCallbacks(activityLifecycleCallbacks)
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
        initOkGo()
        Core.setHandler(this)
        initAppServices()
        initDyAd()
        applyTheme()
    }

    protected open fun applyTheme() {
        Theme.init()
    }

    /**
     * Set only when LaunchActivity is the first activity created; until then any other activity
     * forces a relaunch.
     */
    private var isLaunchReady: Boolean = false

    private var mActivityLifecycleCallbacks: Utils.ActivityLifecycleCallbacks? = null

    /**
     * Builds the callback once and caches it in mActivityLifecycleCallbacks, so onCreate can
     * remove and add the same object.
     */
    private val activityLifecycleCallbacks: Utils.ActivityLifecycleCallbacks
        get() {
            if (mActivityLifecycleCallbacks == null) {
                mActivityLifecycleCallbacks = object : Utils.ActivityLifecycleCallbacks() {
                    override fun onActivityCreated(activity: Activity) {
                        super.onActivityCreated(activity)
                        logWithTag("Lifecycle") { "BaseApplication onActivityCreated $activity" }
                        // Once LaunchActivity has opened, later activities are let through
                        // unchecked.
                        if (isLaunchReady) return;
                        if (activity is LaunchActivity) {
                            isLaunchReady = true
                        } else {
                            // An activity created before LaunchActivity, such as one restored into
                            // a fresh process, restarts the app so startup goes through
                            // LaunchActivity.
                            AppUtils.relaunchApp(true);
                        }

                    }

                }
            }
            return mActivityLifecycleCallbacks!!
        }

    private fun initDyAd() {
        DyAdApi.getDyAdApi().init(Utils.getApp(), "YOUR_DY_APP_ID",
            "YOUR_DY_APP_SECRET", ConfigStore.getChannel())
        DyAdApi.getDyAdApi().setTitleBarColor(R.color.md_red_500)
    }

    private fun initUmeng() {
        UMConfigure.preInit(this, ConfigStore.getAppKey(), ConfigStore.getChannel())
        UMConfigure.init(this, 1, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
        UMConfigure.setProcessEvent(true)
        MobclickAgent.setSessionContinueMillis(40000L)
    }

    override fun onViewReady(view: View?) {
        DefaultNightMode.onViewReady(view)
    }

    protected abstract fun initAppServices()

    protected abstract fun initBeforeCreate()

    /**
     * Returns true when the code is handled here and false otherwise, so the caller can pass
     * unknown codes on.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "207" -> {
                GsonHelper.addHideBar(call.arguments)
                return true
            }
            "100001" -> {
                // Stores the new settings, then rebuilds the entrance from Setting2's checks while
                // keeping the current entrance URL and icon.
                Setting.setCommonalityFromJson(call.arguments)
                val newsSkip = Setting2.checkNewsDate()
                val adPluginStatus = Setting2.checkNoShopDays()
                val novelPluginStatus = Setting2.checkNoGameDays()
                val comicPluginStatus = Setting2.getEntranceType()
                Entrance.updateEntrance(newsSkip, adPluginStatus, novelPluginStatus, comicPluginStatus, Entrance.getEntranceUrl() , Entrance.getEntranceIcon())
                return true
            }
            "100002" -> {
                // Same rebuild as the case above, run after recording the register time instead of
                // settings.
                RegisterTime.record(call.arguments)
                val newsSkip = Setting2.checkNewsDate()
                val adPluginStatus = Setting2.checkNoShopDays()
                val novelPluginStatus = Setting2.checkNoGameDays()
                val comicPluginStatus = Setting2.getEntranceType()
                Entrance.updateEntrance(newsSkip, adPluginStatus, novelPluginStatus, comicPluginStatus, Entrance.getEntranceUrl() , Entrance.getEntranceIcon())
                return true
            }
            "100003" -> {
                UserViewModel.loadUserInfo(call.arguments)
                return true
            }
        }
        return false
    }

    fun initOkGo() {
        HttpManager.getInstance().init(this)

        val builder = OkHttpClient.Builder()
        //超时时间设置
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        // HostSwitchInterceptor is added to every request made by this client.
        builder.addInterceptor(HostSwitchInterceptor())

        HttpHeaders.setUserAgent(NetConfig.getUserAgent())
        // The user agent is set globally first so requests made by this client carry it; caching
        // is off and the retry count is zero.
        HttpManager.getInstance().init(this)
            .setOkHttpClient(builder.build())
            .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式
            .setCacheTime(86400L)                           //全局统一缓存时间
            .setRetryCount(0)                               //全局统一超时重连次数
    }

    override fun applyWindowFlags(window: Window?) {
        DefaultNightMode.applyWindowFlags(window)
    }

    override fun clearWindowFlags(window: Window?) {
        DefaultNightMode.clearWindowFlags(window)
    }

    /**
     * fileUrl returns the same name, so both point to the same config file.
     */
    override val projectConfigName: String get() = "project_novel.json"
    override val fileUrl: String get() = projectConfigName
    override val themeColor: String? get() = AppConfig.instance?.themeColor
    /**
     * Lazy, so the list is built once from the plugins present on first access; e.g. only a novel
     * plugin gives [0, null], and later plugin changes are not reflected.
     */
    override val sourceType by lazy {
        listOf(
            Modules.novelPlugin?.let { 0 },
            Modules.comicPlugin?.let { 2 }
        )
    }

    /**
     * Forwards to the first MainActivity in the activity list; if none is open, nothing happens.
     */
    override fun navigateTab(tab: String, module: String) {
        ActivityUtils.getActivityList()?.firstOrNull {
            it is MainActivity
        }?.let {
            (it as MainActivity).onEvent(tab, module)
        }
    }

    override fun onBackground(activity: Activity) {
        backgroundTime = Time.getCurrentTime()
    }

    /**
     * sendEvent110 fires on every foreground, but mForeground lets only one launch-info request
     * run at a time until its callback clears the flag.
     */
    override fun onForeground(activity: Activity) {
        Core.sendEvent110()
        if (mForeground) return
        mForeground = true
        Core.requestLaunchInfo(object : LaunchInfoCallback {
            // With no ad plugin the threshold is 3 × 60000 = 180000 ms, so a 200000 ms stay in the
            // background passes when the request succeeded and notices are enabled.
            override fun onStateChanged(success: Boolean, noticeEnabled: Boolean) {
                // 后台停留时长达到阈值（分钟，默认 3）
                if (success && WebNavigator.isNoticeEnabled() && backgroundTime > 0L && Time.getCurrentTime() - backgroundTime >= (Modules.adPlugin?.versionCode ?: 3) * 60000L) {
                    onActivityNotLaunched(activity)
                }
                mForeground = false
            }

        })
    }

    abstract override fun update(info: UpdateInfo)

    /**
     * Shared between onForeground and its callback; set before the request and cleared when the
     * result arrives.
     */
    private var mForeground = false

    protected abstract fun onActivityNotLaunched(activity: Activity)

    override fun decodeAes(aes: String?): String? = AESUtil.decode(aes)

    /**
     * URLs are resolved by the same AES decoding as decodeAes.
     */
    override fun resolveUrl(url: String?): String? = decodeAes(url)
}
