/*
 * Searches every enabled, allowed comic source for a keyword and merges the returned items into
 * ranked, per-title results. searchAll starts one searchPage chain per site. Each chain appends
 * items to getAdOrHb() and ends in onSiteDone, which marks the source finished and records it on
 * the current result. mergeResults groups items by title and sorts the list with this class's
 * compare. Every subscription is added to subscription.
 */
package com.velvera.comic.search

import androidx.annotation.Keep
import com.velvera.base.util.subscribeMapped
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.entity.SearchResult
import com.velvera.comic.entity.Site
import com.velvera.comic.search.qq.QQCartoonSearch
import com.velvera.net.BaseSearch
import com.velvera.net.DisableKeyword
import com.velvera.net.DisableSource
import com.velvera.net.SearchListener
import com.velvera.net.SearchState
import io.legado.app.data.appDb
import rx.Subscriber

class ComicSearch(
    keyword: String,
    pageIndex: Int,
    pageSize: Int,
    callback: SearchListener<MergedSearchResult>
) : BaseSearch<SearchResult.Item, MergedSearchResult>(
    keyword,
    pageIndex,
    pageSize,
    callback
), Comparator<MergedSearchResult> {

    private val sourceId = "-300001"
    private val type = 2
    override fun getQuery(): String = sourceId

    override fun getType(): Int = type

    private var current: MergedSearchResult? = null

    override fun mergeResults(
        mergedResult: ArrayList<MergedSearchResult>,
        newResult: ArrayList<SearchResult.Item>
    ): ArrayList<MergedSearchResult> {
        // Items without a title are skipped. The first item for a title creates an entry whose
        // similarity is computed once against the keyword; later items with that title are only
        // added to it.
        for (item in newResult.toList()) {
            val title = item.title
            if (title.isNullOrEmpty()) continue
            val searchResult = MergedSearchResult(title)
            val i = mergedResult.indexOf(searchResult)
            if (i > -1) {
                mergedResult.getOrNull(i)?.addSearchResult(item)
            } else {
                searchResult.calSimilarity(getKeyword())
                searchResult.addSearchResult(item)
                mergedResult.add(searchResult)
            }
        }
        /**顺序：匹配度最大的> 匹配点多的 > 标题字母顺序
         */
        mergedResult.sortWith(this)
        return mergedResult
    }

    /**
     * Null entries sort last. Otherwise higher similarity comes first, then more sites, then title
     * in ascending order, so an entry with similarity 0.9 comes before one with 0.5 whatever their
     * site counts.
     */
    override fun compare(p0: MergedSearchResult?, p1: MergedSearchResult?): Int {
        if (p0 == null) {
            if (p1 == null) {
                return 0
            }
            return 1
        }
        if (p1 == null) {
            return -1
        }
        var s = p1.similarity.compareTo(p0.similarity)
        if (s == 0) {
            s = p1.sites.size.compareTo(p0.sites.size)
            if (s == 0) {
                return p0.title.compareTo(p1.title)
            }
        }
        return s
    }

    @Keep
    fun searchAll(b: Any?) {
        if (isDetached()) return
        val sites = appDb.bookSourceDao.comicEnabled
            .filter { DisableSource.isSourceAllowed(it.bookSourceUrl) }
            .map { Site(it) }
        // With no usable source the listener is told to stop and no search starts.
        if (sites.isEmpty()) {
            getCallback()?.onStateChanged(SearchState.STOP)
            return
        }
        QQCartoonSearch.search(getKeyword())
        load(true, false)
        sites.forEach {
            searchPage(it, null, getKeyword(), 1)
        }
    }

    fun searchPage(site: Site, url: String? = null, keyword: String = "", page: Int = 1) {
        if (isDetached()) return
        // The source is marked unfinished before its request and finished again in onSiteDone.
        updateSourceState(site.domain, false)
        val sub = subscribeMapped(keyword, {
            (site.search(url, keyword, page)).apply {
                if (1 == getPageSize()) {
                    // 过滤被禁用的关键词
                    this?.items?.removeAll { item -> !DisableKeyword.isKeywordAllowed(item?.title) }
                }
            }
        }, object : Subscriber<SearchResult>() {
            override fun onCompleted() {
            }

            override fun onNext(t: SearchResult?) {
                if (t != null && t.items.isNotEmpty()) {
                    getAdOrHb().addAll(t.items)
                    // With a page size of 1, a non-empty page leads to the next one, so at most
                    // pages 1 to 3 are read; the result's keyword is passed on as the next url.
                    if (1 == getPageSize() && page < 3) {
                        searchPage(site, t.keyword, keyword, page + 1)
                        return
                    }
                }
                // An empty or null result, or the third page, ends this site; onError ends it too,
                // so a failing site still reports done.
                onSiteDone(site)
            }

            override fun onError(e: Throwable?) {
                e?.printStackTrace()
                onSiteDone(site)
            }
        })
        subscription.add(sub)
    }

    private fun onSiteDone(site: Site) {
        if (isDetached()) return
        // If no current result is set, only the source state is updated.
        current?.searchedSites?.add(site.domain)
        updateSourceState(site.domain, true)
    }

    fun setCurrent(result: MergedSearchResult?) {
        this.current = result
        fetch()
    }
}
