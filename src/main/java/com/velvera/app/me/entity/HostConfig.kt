/*
 * Fetches a small config from a server and reports it to a HostConfigCallback. The response body
 * is decrypted with AESUtil before it is parsed into HostConfig. init runs the request through
 * subscribeMapped, and a config that has a mode is stored in the companion instance. getCachedMode
 * returns null until a call to init has stored one.
 */
package com.velvera.app.me.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.getResponse
import com.velvera.base.util.subscribeMapped
import com.velvera.net.retrofit.AESUtil
import rx.Observer

@Keep
class HostConfig {
    @SerializedName("t")
    var mode: Int? = null

    companion object {
        private var instance: HostConfig? = null
        @JvmStatic
        fun init(callback: HostConfigCallback) {
            subscribeMapped("", {
                // Response body is decrypted before parsing; only a config with a mode is cached
                getResponse<HostConfig>("http://audit.example/app/api/a_d_t?agent_id=${ConfigStore.getChannel()}", HostConfig::class.java, { AESUtil.decode(it) }, 0L)?.let {
                    (it.data as HostConfig?)?.let {
                        // A config with a null mode maps to null, so any earlier cached instance
                        // is left unchanged.
                        if (it.mode == null) null else it.apply { instance = this }
                    }
                }
            }, object : Observer<HostConfig?> {
                override fun onNext(t: HostConfig?) {
                    callback.onResult(t)
                }

                // Any error from the mapped call reaches the callback as null.
                override fun onError(e: Throwable?) {
                    callback.onResult(null)
                }

                override fun onCompleted() {
                }
            })
        }

        fun getCachedMode() = instance?.mode
    }

}
