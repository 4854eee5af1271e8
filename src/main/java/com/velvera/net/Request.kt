/*
 * Builds ReportApi lazily from RetrofitProvider, fills query values from ConfigStore, runs the
 * call on the IO scheduler and handles its result on the Android main thread.
 */
package com.velvera.net

import com.velvera.base.net.ResultSubscriber
import com.velvera.base.util.ConfigStore
import com.velvera.net.retrofit.RetrofitProvider

object Request {
    private val api: ReportApi by lazy {
        RetrofitProvider.getRetrofit().create(ReportApi::class.java)
    }

    fun reportReadTime(duration: Long?, onReported: () -> Unit = {}) {
        api.getEncryptionReportReadTime(
            ConfigStore.getChannel(),
            ConfigStore.getAppVersionName(),
            ConfigStore.getDeviceId(),
            duration
        )?.subscribeOn(rx.schedulers.Schedulers.io())?.observeOn(
            rx.android.schedulers.AndroidSchedulers.mainThread()
        )?.subscribe(object : ResultSubscriber<Any?>() {
            // Runs the caller's callback only on success; onFailure drops the error silently.
            override fun onSuccess(result: Any?) {
                onReported()
            }

            override fun onFailure(e: Throwable?) {
            }

        })
    }
}
