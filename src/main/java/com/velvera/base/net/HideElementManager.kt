/*
 * Runs page-specific JavaScript in an AgentWeb view to hide elements, choosing the script by
 * matching the page URL against rules fetched from a remote static file; sync loads the rules,
 * setRules swaps the whole list, and hideElements reads a copy of it.
 */
package com.velvera.base.net

import com.just.agentweb.AgentWeb
import com.velvera.base.bean.StaticFile
import com.velvera.base.util.getList
import com.velvera.base.util.subscribeMapped
import kotlin.jvm.JvmStatic
import rx.Observer

object HideElementManager {

    private var hideRules: List<HideElementRule>? = null

    fun setRules(rules: List<HideElementRule>?) {
        hideRules = rules
    }

    /**
     * @param srcUrl 页面地址
     */
    fun hideElements(
        web: AgentWeb?,
        srcUrl: String?
    ) {
        if (web == null || srcUrl.isNullOrEmpty()) {
            return
        }

        // Iterates over a copy of the current list; only the first rule whose url occurs in srcUrl
        // runs, so list order decides between overlapping rules.
        hideRules?.toList()?.forEach { rule ->
            rule.url.let {
                if (srcUrl.contains(it)) {
                    web.jsAccessEntrace?.callJs(rule.script)
                    return
                }
            }
        }

    }

    @JvmStatic
    fun sync() {
        subscribeMapped(
            "",
            {
                StaticFile.getFileByName("hideRule.json")?.url?.let {
                    // 30 days in milliseconds
                    getList(it, HideElementRule::class.java, 2592000000L)
                }
            },
            object : Observer<List<HideElementRule>?> {
                override fun onNext(list: List<HideElementRule>?) {
                    // A null or empty download keeps the existing rules.
                    if (!list.isNullOrEmpty()) {
                        setRules(list)
                    }
                }

                override fun onCompleted() {}

                override fun onError(e: Throwable?) {}
            }
        )
    }
}
