/*
 * Passes a string to the Flutter method channel on the UI thread and blocks the calling worker
 * thread until a reply arrives. encode and decode differ only in the method name they invoke. aes
 * sets an AtomicBoolean from whichever result callback fires, polls it every 10 ms, then logs the
 * elapsed time.
 */
package com.velvera.net.retrofit

import androidx.annotation.Keep
import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.ThreadUtils
import com.velvera.base.core.Core
import com.velvera.base.util.logWithTag
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

@Keep
object AESUtil {
    @WorkerThread
    @JvmStatic
    fun decode(str: String?): String {
        return aes("112", str)
    }

    @WorkerThread
    @JvmStatic
    fun encode(str: String?): String {
        return aes("111", str)
    }

    private fun aes(method: String, str: String?): String {
        // Null or empty input returns an empty string without calling the channel.
        if (str.isNullOrEmpty()) return ""
        val complete = AtomicBoolean(false)
        var response: String? = null
        val timer = ElapsedTimer()
        // The channel call has to run on the UI thread; this worker thread polls until it answers
        ThreadUtils.runOnUiThread {
            Core.channel.invokeMethod(method, str, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    response = result as? String
                    complete.set(true)
                }

                override fun error(
                    errorCode: String?,
                    errorMessage: String?,
                    errorDetails: Any?,
                ) {
                    complete.set(true)
                }

                override fun notImplemented() {
                    complete.set(true)
                }
            })
        }
        while (!complete.get()) {
            Thread.sleep(10)
        }
        logWithTag {
            "aes pasted = ${timer.elapsedMillis()} thread = ${Thread.currentThread()}"
        }
        // Errors, notImplemented and non-string replies all produce an empty string.
        return response ?: ""
    }
}
