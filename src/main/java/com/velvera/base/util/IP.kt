package com.velvera.base.util

import com.velvera.base.bean.StaticFile
import rx.Observer

object IP {

    var address: String? = null
        private set

    @JvmStatic
    fun fetchAddress(observer: Observer<String>) {
        "".subscribeMapped<String, String>({ _ ->
            if (address.isNullOrEmpty()) {
                val file = StaticFile.getFileByName("getIp.js")
                file?.url?.run {
                    // cached for 30 days
                    getString(this, 2592000000L)?.let {
                        address = JsCore.execute(it)
                    }
                }
            }
            address
        }, observer)
    }

    @JvmStatic
    fun refreshAddress() {
        fetchAddress(object : Observer<String> {
            override fun onNext(t: String?) {
            }

            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
            }

        })
    }
}
