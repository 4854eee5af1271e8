/*
 * Checks a remote endpoint for an app update and passes qualifying results to the application when
 * it implements UpdateCallback. checkUpdate builds the request and gives the fetch-and-parse work
 * to subscribeMapped, and the shared observer handles the reply. The isChecking, lastCheckTime and
 * forced fields link the call to the observer. Together they allow one check at a time and
 * throttle unforced checks.
 */
package com.velvera.update

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.velvera.base.net.Response
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.DateUtils
import com.velvera.base.util.JsCore
import com.velvera.base.util.Time
import com.velvera.base.util.subscribeMapped
import com.velvera.net.retrofit.AESUtil
import rx.Observer
import java.net.URLEncoder

object Update {

    /**
     * Read from ConfigStore once, when the object is first used; it holds a yyyyMMdd date, an
     * underscore and the version.
     */
    private var autoUpdateDate = ConfigStore.getString("autoUpdateDate", "")
    private fun setAutoUpdateDate(date: String) {
        autoUpdateDate = date
        ConfigStore.saveString("autoUpdateDate", autoUpdateDate)
    }

    private var isChecking = false
    private var lastCheckTime = 0L
    private var forced = false

    fun checkUpdate(force: Boolean, url: String, vararg params: Pair<String, String>) {
        // Unforced calls within 600000 ms of the last response are dropped; lastCheckTime is set
        // only in onNext, so errors do not start this window.
        if (!force && Time.getCurrentTime() - lastCheckTime < 600000L) return
        if (isChecking) return
        isChecking = true
        // Kept for the observer, which later uses it to show error messages and to skip the daily
        // filter.
        forced = force
        subscribeMapped<Response<UpdateInfo>>("", {
            // Each value is AES-encoded and then URL-encoded, so the pairs a to 1 and b to 2 give
            // url?a=<enc(1)>&b=<enc(2)>.
            val url = "$url?${params.joinToString("&") { "${it.first}=${URLEncoder.encode(AESUtil.encode(it.second))}" }}"
            GsonUtils.fromJson<Response<UpdateInfo>>(AESUtil.decode(JsCore.ajax(url)),
                GsonUtils.getType(Response::class.java, UpdateInfo::class.java)
            )
        }, updateInfoObserver)
    }

    private val updateInfoObserver by lazy {
        object : Observer<Response<UpdateInfo>> {
            override fun onNext(resp: Response<UpdateInfo>?) {
                resp?.let {
                    lastCheckTime = Time.getCurrentTime()
                    if (resp.isOk) {
                        resp.data?.let {
                            // A forced check, status 1 or changePackage 1 bypasses the
                            // once-per-day filter.
                            if (forced || (it.status == 1) || (it.changePackage == 1) || needUpdate(it.version)) {
                                markChecked(it.version)
                                (Utils.getApp() as? UpdateCallback)?.update(it)
                            }
                        }
                    } else {
                        if (forced && !resp.msg.isNullOrEmpty()) ToastUtils.showShort(resp.msg)
                    }
                }
                // Also cleared in onError and onCompleted, so a later check can always start.
                isChecking = false
            }

            override fun onError(e: Throwable?) {
                isChecking = false
            }

            override fun onCompleted() {
                isChecking = false
            }
        }
    }

    // Remembers today's date together with the handled version.
    private fun markChecked(version: String?) {
        setAutoUpdateDate("${DateUtils.format2(
            Time.getCurrentTime(), "yyyyMMdd"
        )}_$version")
    }

    // True unless this version was already handled today.
    private fun needUpdate(version: String?): Boolean {
        return autoUpdateDate != "${
            DateUtils.format2(
                Time.getCurrentTime(), "yyyyMMdd"
            )
        }_$version"
    }
}
