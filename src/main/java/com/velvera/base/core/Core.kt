package com.velvera.base.core

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.velvera.base.net.HideElementRule
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.JsCore
import com.velvera.base.util.Time
import com.velvera.base.util.UiUtils
import com.velvera.base.util.logWithTag
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference

object Core : MethodChannel.MethodCallHandler {

    /**
     * Built on first access to Core, so Utils must already hold the application by then. The Dart
     * entrypoint starts at once, and other code can fetch this engine from FlutterEngineCache
     * under the same key.
     */
    private val engine: FlutterEngine = FlutterEngine(Utils.getApp()).apply {
        dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
        FlutterEngineCache.getInstance().put("1024", this)
    }

    val channel: MethodChannel = MethodChannel(engine.dartExecutor, "1")

    @JvmStatic
    fun sendEvent110() {
        channel.invokeMethod("110", null)
    }


    private var connected = false
    private var listenerRef: WeakReference<OnConnectedListener>? = null

    /**
     * The pending listener fires at most once, then is dropped. Passing false leaves a pending
     * listener in place.
     */
    private fun setConnected(value: Boolean) {
        connected = value
        if (value) {
            listenerRef?.get()?.onConnected()
            listenerRef?.clear()
            listenerRef = null
        }
    }

    fun requestLaunchInfo(callback: LaunchInfoCallback) {
        channel.invokeMethod(
            "105",
            null,
            object : MethodChannel.Result {
                override fun success(result: Any?) {
                    // Any other shape, an error or no Dart handler all report (true, true).
                    // Elements that aren't exactly true count as false, so [true, "x"] gives
                    // (true, false).
                    if (result is List<*> && result.size == 2) {
                        val loggedIn = result[0] == true
                        val payApp = result[1] == true
                        callback.onStateChanged(loggedIn, payApp)
                    } else {
                        callback.onStateChanged(true, true)
                    }
                }

                override fun error(code: String?, message: String?, details: Any?) {
                    callback.onStateChanged(true, true)
                }

                override fun notImplemented() {
                    callback.onStateChanged(true, true)
                }
            })
    }

    fun sendEvent102() {
        channel.invokeMethod("102", null)
    }

    fun requestLoginState(callback: (Boolean) -> Unit) {
        channel.invokeMethod(
            "106",
            null,
            object : MethodChannel.Result {
                override fun success(result: Any?) {
                    // Only a Boolean true counts. Anything else, an error or no handler gives
                    // false.
                    callback.invoke(result == true)
                }

                override fun error(code: String?, message: String?, details: Any?) {
                    callback.invoke(false)
                }

                override fun notImplemented() {
                    callback.invoke(false)
                }
            })
    }

    fun sendEvent101() {
        channel.invokeMethod("101", null)
    }


    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

        logWithTag { "Core.onMethodCall ${call.method} ${call.arguments}" }

        when (call.method) {
            "201" -> {
                setConnected(true)
            }

            "202" -> {
                // Type ids of the modules that are present
                val plugins = mutableListOf<Int>()
                // Ids are added in the order 1, 3, 2. With no modules present the list is empty.
                Modules.instance.apply {
                    if (novelPlugin != null) plugins.add(1)
                    if (comicPlugin != null) plugins.add(3)
                    if (tvPlugin != null) plugins.add(2)
                }
                result.success(plugins)
            }

            "203" -> {
                result.success(ConfigStore.getDeviceId())
            }

            "204" -> {
                result.success(ConfigStore.getChannel())
            }

            "205" -> {
                result.success(AppUtils.getAppVersionName())
            }

            "206" -> {
                result.success(WebNavigator.getDefaultUrl())
            }

            "207" -> {
                UiUtils.showTip(call.arguments)
                handler?.onMethodCall(call, result)
            }

            "209" -> {
                result.success(Utils.getApp().javaClass.name)
            }

            "210" -> {
                result.success(ActivityUtils.getLauncherActivity())
            }

            "211" -> {
                result.success(HideElementRule.getAllActivities())
            }

            "212" -> {
                result.success(HideElementRule.getAllProviders())
            }

            "213" -> {
                result.success(HideElementRule.getAllServices())
            }

            "214" -> {
                // A non-String argument is passed as null.
                result.success(JsCore.execute(call.arguments as? String))
            }

            "215" -> {
                result.success(AppUtils.getAppPackageName())
            }

            "216" -> {
                result.success(Modules.getUrl())
            }

            "217" -> {
                result.success(Modules.getTag())
            }

            "218" -> {
                result.success(Modules.getTitle())
            }

            "219"->{
                Time.setTimeOffsets(call.arguments)
            }

            "200001" -> {
                Modules.instance.tvPlugin?.onStateChanged(call.arguments)
            }

            else -> {
                // Custom handler first, then the plugin router
                if (null == handler || !handler!!.onMethodCall(call, result)) {
                    PluginRouter.instance.handle(call, result)
                }
            }
        }
    }

    private var handler: MethodCallHandler? = null

    fun setHandler(h: MethodCallHandler?) {
        handler = h
    }

    /**
     * Keeps at most one pending listener, and a newer one replaces it. If already connected, it
     * fires at once. Otherwise it is held only weakly, so a listener with no other strong
     * reference may be collected and never fire.
     */
    fun setOnConnectedListener(listener: OnConnectedListener) {
        listenerRef?.clear()
        listenerRef = null
        if (connected) {
            listener.onConnected()
        } else {
            listenerRef = WeakReference(listener)
        }
    }

    /**
     * Runs after every property above is initialized, so incoming calls never see an unset field.
     * The handler is registered only on first access to Core.
     */
    init {
        channel.setMethodCallHandler(this)
    }
}
