package com.velvera.net

import com.blankj.utilcode.util.EncodeUtils
import com.velvera.base.bean.CacheEntry
import com.velvera.base.core.RegisterTime
import com.velvera.base.net.Response
import com.velvera.base.util.AppConfig
import com.velvera.base.util.IP
import com.velvera.base.util.NetCache
import com.velvera.base.util.Time
import com.velvera.base.util.filterLettersUpper
import com.velvera.base.util.subscribeMapped
import com.velvera.net.retrofit.AESUtil
import kotlin.jvm.JvmStatic
import rx.o0ud5ud2ud2ud6ud3Oud5ud4ud6ud3ud50ud5Oud3oud4oud4o_2

object DisableKeyword {
    private var keywordCache: HostConfig2? = null


    @JvmStatic
    fun syncKeywords(flavor: String) {
        subscribeMapped(
            "",
            { _: String? ->
                val url =
                    AppConfig.buildBaseUrl() + "/app/encryptionEnableSearchHouse?package_name=" + EncodeUtils.urlEncode(
                        AESUtil.encode(flavor)
                    )
                // Read the cached response first only to take its cacheHours, which sets how long
                // the fetch below may reuse the cache.
                val cache = CacheEntry.of(url)
                val decrypted = cache?.parse(
                    HostConfig2::class.java
                ) { e -> AESUtil.decode(e) }
                var n = decrypted?.data?.cacheHours
                val cacheTime =
                    if (n != null) n * (60 * 60 * 1000L) else 2 * 60 * 60 * 1000L
                NetCache.fetch(
                    url,
                    HostConfig2::class.java,
                    { e -> AESUtil.decode(e) },
                    cacheTime
                )
            },
            object : o0ud5ud2ud2ud6ud3Oud5ud4ud6ud3ud50ud5Oud3oud4oud4o_2<Response<HostConfig2>>() {
                override fun onNext(response: Response<HostConfig2>?) {
                    // A null response clears the list; errors leave the previous list in place.
                    keywordCache = response?.data
                }

                override fun onCompleted() {}
                override fun onError(e: Throwable?) {}
            })
    }

    // An unlisted keyword is always allowed; a listed one is blocked for matching addresses
    // and otherwise allowed only when registration is not later than the enable date.
    private fun checkKeyword(keyword: String?, seconds: Int) =
        keywordCache?.enableList?.any { (it.title?.filterLettersUpper()) == (keyword?.filterLettersUpper()) } != true ||
                (keywordCache?.addressList?.any {
                    // Substring match, so a listed entry blocks any device address that contains
                    // it.
                    IP.getAddress()?.contains(it) == true
                } != true && (RegisterTime.registerTime() / 1000) <= (keywordCache?.enableDate
            ?: (Time.getCurrentTime() / 1000)))

    /**
     * Until a sync delivers data, the list is null and every keyword is allowed.
     */
    fun isKeywordAllowed(keyword: String?) = checkKeyword(keyword, 2)
}
