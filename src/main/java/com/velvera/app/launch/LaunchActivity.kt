/*
 * Runs a splash-screen launch sequence for subclasses. Each resume either starts a ping-based
 * network check or, once a device id is registered, hands this activity to Core as its connection
 * listener. The device id comes from DeviceId2, then Umeng's UMID with one-second retries, then a
 * random UUID. Two flags, deviceReady and resumed, gate init, so Core is only bound when both are
 * true, whichever becomes true last. onConnected loads host config, syncs static files and
 * sources, may ask the subclass to pick among novel sources, then loads AppConfig and calls
 * onConfigLoaded.
 */
package com.velvera.app.launch

import com.velvera.app.splash.SplashViewContract.LaunchBinding
import com.velvera.app.splash.SplashViewContract.LaunchBindingFactory
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.velvera.app.me.entity.HostConfig
import com.velvera.app.me.entity.HostConfigCallback
import com.velvera.app.utils.DeviceId2
import com.velvera.base.activity.BaseActivity
import com.velvera.base.bean.AppConfig
import com.velvera.base.bean.AppConfigListener
import com.velvera.base.bean.FileListCallback
import com.velvera.base.bean.StaticFile
import com.velvera.base.core.Core
import com.velvera.base.core.Modules
import com.velvera.base.core.OnConnectedListener
import com.velvera.base.dialog.BaseDialog
import com.velvera.base.net.AdBlocker
import com.velvera.base.net.HideElementManager
import com.velvera.base.util.AppImages
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.DeviceId
import com.velvera.base.util.IP
import com.velvera.base.util.setVisible
import com.velvera.base.util.showDialogFragment
import com.velvera.base.vm.DefaultViewModel
import com.velvera.net.DisableKeyword
import com.velvera.net.DisableSource
import com.velvera.third.Third
import java.util.UUID

/**
 * Base launch / splash screen.
 * Flow: check network → load device ID → connect Core → load host config and modules → showHostChoices → load app config.
 */
abstract class LaunchActivity : BaseActivity<DefaultViewModel>(), OnConnectedListener {

    /**
     * Network-failure dialog from createNetworkDialog; it is dismissed on every resume and before
     * opening settings.
     */
    private var dialog: BaseDialog? = null
    /**
     * Set by the ping result; while false and no device is ready, each resume pings again.
     */
    private var networkAvailable = false
    private var deviceReady = false
    private var resumed = false

    private var binding: LaunchBinding? = null

    /**
     * Counts UMID reads in loadDeviceId; when it reaches 5 a random UUID is used instead.
     */
    private var retryCount = 0

    protected abstract fun onConfigLoaded()
    protected abstract fun showHostChoices(sources: List<String>, onDone: () -> Unit)
    protected abstract fun onLaunchFinished()
    protected abstract fun createNetworkDialog(): BaseDialog

    override fun createViewModel() = DefaultViewModel

    /**
     * The empty override swallows back presses, so the splash screen cannot be backed out of.
     */
    override fun onBackPressed() {}

    protected fun exitApp() = AppUtils.exitApp()

    protected fun openSettings() {
        dialog?.dismissAllowingStateLoss()
        // When connected, this opens this app's details settings; otherwise it opens system
        // settings in a new task.
        if (NetworkUtils.isConnected()) AppUtils.launchAppDetailsSettings()
        else startActivity(Intent(Settings.ACTION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When notice mode is on, the whole sequence is skipped: the subclass's finish hook runs
        // and the activity closes.
        if (WebNavigator.isNoticeEnabled()) {
            onLaunchFinished()
            finish()
            return
        }
        binding = LaunchBindingFactory.inflate(this)?.also { setContentView(it.root) }

        val uuid = DeviceId2.getUuid()
        log("1deviceId = $uuid")
        // A stored id is reused if it is non-empty and not flagged by isWrongId; otherwise one
        // UMID read is tried here. If that also fails, the device stays not ready until
        // checkNetwork's loadDeviceId retries.
        when {
            !uuid.isNullOrEmpty() && !DeviceId.isWrongId(uuid) -> registerDevice(uuid)
            else -> {
                val deviceId = UMConfigure.getUMIDString(this)
                log("2deviceId = $deviceId")
                if (!deviceId.isNullOrEmpty() && !DeviceId.isWrongId(deviceId)) registerDevice(deviceId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.dismissAllowingStateLoss()
        setResumed(true)
    }

    override fun onPause() {
        setResumed(false)
        super.onPause()
    }

    override fun onConnected() {
        if (Modules.adPlugin == null) Core.sendEvent102()

        HostConfig.init(object : HostConfigCallback {
            override fun onResult(config: HostConfig?) {
                StaticFile.sync(object : FileListCallback {
                    override fun onFilesLoaded(files: List<StaticFile>?) {
                        // The service syncs run only for a non-empty file list, while
                        // initAllSources below runs whatever the file result is.
                        if (!files.isNullOrEmpty()) {
                            IP.refreshAddress()
                            Third.sync()
                            HideElementManager.sync()
                            AppImages.sync()
                            Modules.comicPlugin?.syncQQSearch()
                            AdBlocker.sync()
                            DisableKeyword.syncKeywords(AppUtils.getAppPackageName())
                            DisableSource.syncSources(AppUtils.getAppPackageName())
                            Modules.novelPlugin?.sync()
                        }
                    }
                })

                Modules.initAllSources {
                    val sources = Modules.novelSources
                    if (!sources.isNullOrEmpty()) {
                        // With novel sources, loading app config waits for the subclass to call
                        // onDone and then for Modules.onReady; with none, it loads at once.
                        showHostChoices(sources) { Modules.onReady { loadAppConfig() } }
                    } else {
                        loadAppConfig()
                    }
                }
            }
        })
    }

    private fun setResumed(value: Boolean) {
        resumed = value
        if (value) {
            // For example, if registerDevice already ran in onCreate, the first resume calls init.
            // If the network is known to be up but the id is still retrying, a resume does
            // nothing.
            if (deviceReady) init()
            else if (!networkAvailable) checkNetwork()
        }
    }

    private fun init() {
        Core.setOnConnectedListener(this)
    }

    private fun checkNetwork() {
        (binding?.contentView).setVisible()
        // On failure networkAvailable stays false, so returning from settings dismisses the dialog
        // in onResume and pings again.
        NetworkUtils.isAvailableByPingAsync { isAvailable ->
            networkAvailable = isAvailable
            if (isAvailable) loadDeviceId()
            else {
                dialog = createNetworkDialog()
                dialog?.showDialogFragment(this)
            }
        }
    }

    private fun loadDeviceId() {
        // Fall back to a random id after five attempts to read the UMID
        if (retryCount >= 5) {
            val uuid = UUID.randomUUID().toString()
            println("uuid:deviceId = $uuid")
            registerDevice(uuid)
            return
        }
        retryCount++
        val deviceId = UMConfigure.getUMIDString(this)
        log("3deviceId = $deviceId")
        if (deviceId.isNullOrEmpty() || DeviceId.isWrongId(deviceId)) {
            ThreadUtils.runOnUiThreadDelayed({ loadDeviceId() }, 1000L)
        } else {
            registerDevice(deviceId)
        }
    }

    private fun registerDevice(deviceId: String) {
        log("4deviceId = $deviceId")
        // Saving through DeviceId2, the source onCreate checks first, lets the next launch skip
        // the retry path.
        DeviceId2.saveUuid(deviceId)
        ConfigStore.setDeviceId(deviceId)
        CrashReport.setUserId(deviceId)
        CrashReport.setDeviceModel(this, DeviceUtils.getModel())
        deviceReady = true
        // If paused now, deviceReady makes the next onResume call init instead.
        if (resumed) init()
    }

    private fun loadAppConfig() {
        AppConfig.init(object : AppConfigListener {
            override fun onConfigChanged(config: AppConfig?) {
                // This is called even when the config passed in is null.
                onConfigLoaded()
            }
        })
    }

    private fun log(value: String) {
        println(value)
    }
}
