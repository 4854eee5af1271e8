/*
 * Keeps a list of ad URL fragments fetched from a remote static file and tells whether a URL
 * matches any of them; sync replaces the list with each non-empty result under the lock that
 * shouldBlock also takes.
 */
package com.velvera.base.net

import android.webkit.WebResourceResponse
import com.velvera.base.bean.StaticFile
import com.velvera.base.util.getList
import com.velvera.base.util.subscribeMapped
import rx.Observer

object AdBlocker {

    private val adBlock by lazy { arrayListOf<String>() }

    val blockedResponse: WebResourceResponse = WebResourceResponse("", "", null)

    fun sync() {
        syncAdHosts()
    }

    private fun syncAdHosts() {
        subscribeMapped(
            "",
            {
                StaticFile.getFileByName("adBlock.json")?.url?.let {
                    // 30 days in milliseconds
                    getList(it, String::class.java, 2592000000L)
                }
            },
            object : Observer<List<String>?> {
                override fun onNext(list: List<String>?) {
                    // A null or empty download leaves the previous list in place instead of
                    // clearing it.
                    if (!list.isNullOrEmpty()) {
                        synchronized(adBlock) {
                            adBlock.clear()
                            adBlock.addAll(list)
                        }
                    }
                }

                override fun onCompleted() {}

                override fun onError(e: Throwable?) {}
            }
        )
    }

    fun shouldBlock(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }

        val blockedUrl = synchronized(adBlock) { adBlock.find { url.contains(it) || it.contains(url) } }
        return !blockedUrl.isNullOrEmpty()
    }

}
