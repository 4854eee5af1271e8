/*
 * Downloads an encrypted, per-flavor list of disabled source domains and keeps the domain strings
 * in memory. isSourceAllowed checks a host against that list. Before any successful sync, or when
 * the list is null, every host is allowed.
 */
package com.velvera.net

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.velvera.base.net.Response
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.getResponse
import com.velvera.base.util.subscribeMapped
import com.velvera.net.retrofit.AESUtil
import kotlin.jvm.JvmStatic
import rx.Subscriber

object DisableSource {
    private var disabledSources: List<String>? = null


    @JvmStatic
    fun syncSources(flavor: String) {
        subscribeMapped("", { _: String? ->
            val url =
                WebNavigator.buildBaseUrl() + "/app/encryptionEnablesSource?package_name=" + EncodeUtils.urlEncode(
                    AESUtil.encode(flavor)
                )
            getResponse<List<DomainInfo>>(url, GsonUtils.getListType(DomainInfo::class.java), { AESUtil.decode(it) })
        }, object : Subscriber<Response<List<DomainInfo>>>() {
            override fun onNext(response: Response<List<DomainInfo>>?) {
                // Entries without a domain are dropped; a null response clears the list.
                disabledSources = response?.data?.mapNotNull { it.domain }
            }

            override fun onCompleted() {}
            // Errors keep the previous list.
            override fun onError(e: Throwable?) {}
        })
    }

    fun isSourceAllowed(host: String?):Boolean {
        disabledSources?.let {
            // This only leaves the let block, so execution falls through to return true: an empty
            // list allows every host.
            if (it.isEmpty()) return@let false
            // With a non-empty list, a null or empty host is refused.
            if (host.isNullOrEmpty()) return false
            return it.find { source ->
                source.contains(host) || host.contains(source)
            } == null
        }
        return true
    }

}
