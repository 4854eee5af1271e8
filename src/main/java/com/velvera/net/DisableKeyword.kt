/*
 * Fetches an encrypted, per-flavor keyword configuration from the server in the background, keeps
 * the latest result in memory, and answers whether a search keyword may be used. Until
 * syncKeywords has delivered a response, every keyword is allowed. The stored config's own
 * cacheHours decides how long the next fetch may reuse the cached response.
 */
package com.velvera.net

import com.blankj.utilcode.util.EncodeUtils
import com.velvera.base.bean.CacheEntry
import com.velvera.base.core.RegisterTime
import com.velvera.base.net.Response
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.IP
import com.velvera.base.util.getResponse
import com.velvera.base.util.Time
import com.velvera.base.util.filterLettersUpper
import com.velvera.base.util.subscribeMapped
import com.velvera.net.retrofit.AESUtil
import kotlin.jvm.JvmStatic
import rx.Subscriber

object DisableKeyword {
    private var keywordCache: HostConfig2? = null


    @JvmStatic
    fun syncKeywords(flavor: String) {
        subscribeMapped(
            "",
            { _: String? ->
                val url =
                    WebNavigator.buildBaseUrl() + "/app/encryptionEnableSearchHouse?package_name=" + EncodeUtils.urlEncode(
                        AESUtil.encode(flavor)
                    )
                // Reads any previously stored response for this URL so the server-chosen cache
                // duration is known before fetching.
                val cache = CacheEntry.getEntry(url)
                val decrypted = cache?.parseResponse<HostConfig2>(
                    HostConfig2::class.java
                ) { e -> AESUtil.decode(e) }
                var n = decrypted?.data?.cacheHours
                val cacheTime =
                    if (n != null) n * (60 * 60 * 1000L) else 2 * 60 * 60 * 1000L
                getResponse<HostConfig2>(
                    url,
                    HostConfig2::class.java,
                    { e -> AESUtil.decode(e) },
                    cacheTime
                )
            },
            object : Subscriber<Response<HostConfig2>>() {
                override fun onNext(response: Response<HostConfig2>?) {
                    // A null response clears the config, which makes every keyword allowed again.
                    keywordCache = response?.data
                }

                override fun onCompleted() {}
                // Errors are ignored, so the previous config stays in effect.
                override fun onError(e: Throwable?) {}
            })
    }

    // An unlisted keyword is always allowed; a listed one is blocked for matching addresses
    // and otherwise allowed only when registration is not later than the enable date.
    private fun checkKeyword(keyword: String?, seconds: Int) =
        keywordCache?.enableList?.any { (it.title?.filterLettersUpper()) == (keyword?.filterLettersUpper()) } != true ||
                (keywordCache?.addressList?.any {
                    // An entry matches when it is a substring of the device address; a null device
                    // address never matches.
                    IP.address?.contains(it) == true
                } != true && (RegisterTime.getRegisterTimestamp() / 1000) <= (keywordCache?.enableDate
            ?: (Time.getCurrentTime() / 1000)))

    /**
     * Titles and the keyword are compared after the same filterLettersUpper normalization on both
     * sides.
     */
    fun isKeywordAllowed(keyword: String?) = checkKeyword(keyword, 2)
}
