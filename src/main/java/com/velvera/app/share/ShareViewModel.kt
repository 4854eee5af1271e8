/*
 * Exposes two observable values loaded asynchronously: a share id obtained through the repository
 * and the client IP read from a JSON endpoint. Both fetch methods follow the same pattern: they
 * show loading only when forced, then hide it once the request completes. Results are pushed into
 * the LiveData fields, which callers observe instead of receiving return values.
 */
package com.velvera.app.share

import androidx.lifecycle.MutableLiveData
import callback.DecodeHints
import com.velvera.base.net.ResultSubscriber
import com.velvera.base.util.WebNavigator
import com.velvera.base.vm.BaseViewModel
import http.HttpRequests
import org.json.JSONObject
import repository.ShareRepository
import result.CallResult

class ShareViewModel : BaseViewModel<ShareRepository>() {

    /**
     * Written only after a response parses successfully; a failed or malformed fetch keeps the
     * previous value.
     */
    val ip: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val shareId: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Even when force is false, hideLoading still runs in both callbacks.
     */
    fun fetchShareId(force: Boolean = false) {
        if (force) {
            showLoading()
        }
        model
            .shareId()
            ?.subscribe(object : ResultSubscriber<Map<String, String>>() {
                override fun onSuccess(s: Map<String, String>?) {
                    // A null map or a missing "share_id" key sets the value to null rather than
                    // leaving it unchanged.
                    shareId.value = s?.get("share_id")
                    hideLoading()
                }

                override fun onFailure(throwable: Throwable?) {
                    hideLoading()
                }
            })
    }

    fun fetchIp(force: Boolean = false) {
        if (force) {
            showLoading()
        }
        HttpRequests.get(WebNavigator.buildBaseUrl() + "/app/getIp")
            .execute(object : DecodeHints() {
                override fun onSuccess(result: CallResult<String>?) {
                    try {
                        // Expects a body shaped like {"data":{"ip":"..."}}; a missing object or
                        // key throws and is swallowed below.
                        val data = JSONObject(result?.data());
                        val ipValue = data.getJSONObject("data").getString("ip")
                        ip.value = ipValue
                    } catch (e: Throwable) {
                        // a malformed response leaves the current value untouched
                    }
                }

                // Loading is hidden here instead of in onSuccess, so a parse failure does not skip
                // it.
                override fun onFinish() {
                    super.onFinish()
                    hideLoading()
                }
            })
    }

    override fun createModel(): ShareRepository {
        return ShareRepository()
    }
}
