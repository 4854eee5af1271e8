/*
 * A debug screen that fills two text views with diagnostic values. The first view is built
 * synchronously in onCreate from channel, IP, device ids, user id, registration time, system and
 * network time, ad-free days, the ad plugin key and the cached Commonality as JSON. The second is
 * filled later, when the Flutter side answers a method call over Core.channel.
 */
package com.velvera.app.me

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.umeng.commonsdk.utils.UMUtils
import com.velvera.app.R
import com.velvera.app.me.common.Setting
import com.velvera.app.utils.DeviceId2
import com.velvera.base.activity.BaseTitleBarActivity
import com.velvera.base.core.Core
import com.velvera.base.core.Modules
import com.velvera.base.core.RegisterTime
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.IP
import com.velvera.base.util.Time
import com.velvera.base.util.isDialerUnavailable
import com.velvera.base.vm.DefaultViewModel
import io.flutter.plugin.common.MethodChannel

class DebugActivity : BaseTitleBarActivity<DefaultViewModel>() {

    override fun createViewModel() = DefaultViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
        val tvInfo = findViewById<TextView>(R.id.tvInfo)!!
        val tvInfo2 = findViewById<TextView>(R.id.tvInfo2)!!
        // Each value follows its label; a null value (such as a missing Commonality) is appended
        // as the text "null", not skipped.
        tvInfo.text = buildString {
            append("Config.getChannel：")
            append(ConfigStore.getChannel())
            append("\nIP.address：")
            append(IP.address)
            append("\nOsUtil.getDeviceId：")
            append(DeviceId2.getUniqueId())
            append("\nConfig.getDeviceId：")
            append(ConfigStore.getDeviceId())
            append("\nUMUtils.getUMId：")
            append(UMUtils.getUMId(this@DebugActivity))
            append("\nisEmulator：")
            // Shown under the isEmulator label; the value is whatever isDialerUnavailable returns.
            append(isDialerUnavailable())
            append("\n用户id：")
            append(ConfigStore.getUserId())
            append("\n注册时间：")
            // millis2String uses TimeUtils' default date pattern, so registration, system and
            // network times read in the same format for comparison.
            append(TimeUtils.millis2String(RegisterTime.getRegisterTimestamp()))
            append("\n系统时间：")
            append(TimeUtils.millis2String(System.currentTimeMillis()))
            append("\n网络时间：")
            append(TimeUtils.millis2String(Time.getCurrentTime()))
            append("\n新用户免广告时间：")
            append(Setting.getCommonality()?.newsdate)
            append("天")
            append("\n广告调试信息：")
            append(Modules.instance.adPlugin?.getAppKey())
            append("\n渠道配置：\n")
            // Serializes the whole cached Commonality and pretty-prints it; with no cached config
            // this prints "null".
            append(
                JsonUtils.formatJson(
                    GsonUtils.toJson(
                        Setting.getCommonality()
                    )
                )
            )
            append('\n')
        }

        // The reply arrives asynchronously after onCreate returns. A String result is
        // pretty-printed into tvInfo2, while a non-String result sets its text to null. Errors and
        // notImplemented leave tvInfo2 unchanged.
        Core.channel.invokeMethod("107", null, object : MethodChannel.Result {
            override fun success(result: Any?) {
                tvInfo2.text = (result as? String)?.let {
                    JsonUtils.formatJson(it)
                }
            }

            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            }

            override fun notImplemented() {
            }
        })
    }
}
