package com.velvera.net

import com.velvera.base.net.ResultSubscriber
import com.velvera.base.util.ConfigStore
import com.velvera.net.retrofit.RetrofitProvider

object Request {
    /**
     * Built on first use, so the Retrofit instance is only requested once a report is actually
     * sent.
     */
    private val api: ReportApi by lazy {
        RetrofitProvider.getRetrofit().create(ReportApi::class.java)
    }

    fun reportReadTime(duration: Long?) {
        // Every step is null-safe, so a null Observable sends nothing.
        api.getEncryptionReportReadTime(
            ConfigStore.getChannel(),
            ConfigStore.getAppVersionName(),
            ConfigStore.getDeviceId(),
            duration
        )?.subscribeOn(e0.oOud6ud4ud6ud3ud4oud5ud5ud30ud2ud6OOOud6ud5ud30Oud4_2.OÓÓÔ00ooÓÔÔOÒÒÖÕÓÖ0Ò0oÔOoÓÖÓÒOO())?.observeOn(
            h0.oOud6ud4ud6ud3ud4oud5ud5ud30ud2ud6OOOud6ud5ud30Oud4_2.OÓÔ0oO0Ò0ÖÒÕoÕÖÒÒÕoÖÕÕoÔÕ()
        )?.subscribe(object : ResultSubscriber<Any?>() {
            // Both callbacks ignore the outcome; callers never learn whether the report arrived.
            override fun onSuccess(result: Any?) {
            }

            override fun onFailure(e: Throwable?) {
            }

        })
    }
}
