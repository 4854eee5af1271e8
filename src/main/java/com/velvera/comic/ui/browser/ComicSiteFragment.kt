/*
 * Turns the site page being browsed into a readable comic entry. After each page change it runs
 * the view model's parseDetail script in the WebView. It parses the returned JSON into a one-item
 * MergedSearchResult and caches it by page location. Reading currentResult looks that cache up by
 * the WebView's URL and sets forceEnabled as it does so. isSiteAdded later uses the cached entry
 * to open the reader directly.
 */
package com.velvera.comic.ui.browser

import com.velvera.base.ui.browser.SitesFragment
import com.velvera.base.util.logWithTag
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.entity.SearchResult
import com.velvera.comic.entity.Site
import com.velvera.comic.ui.reader.ReaderActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import org.json.JSONObject

class ComicSiteFragment : SitesFragment() {

    private val comicName = "漫画"

    /**
     * Maps a page location to its built result; nothing shown removes entries, so it lives as long
     * as the fragment.
     */
    private val detailResult by lazy {
        HashMap<String, MergedSearchResult>()
    }

    override fun moduleName(): String {
        return comicName
    }

    override fun refreshButtons() {
        // forceEnabled reflects the last currentResult read, so this label can be stale until that
        // getter runs again.
        titleView?.text = if (forceEnabled) "优化阅读" else "搜索"
        super.refreshButtons()
    }

    override fun onPageChanged() {
        // A cached page is not parsed again.
        if (currentResult != null) {
            return
        }
        val js = viewModel.parseDetail
        if (js.isNullOrEmpty()) {
            return
        }
        // The script's result arrives asynchronously as a string and is passed to parseDetail.
        agentWeb.jsAccessEntrace.callJs(js) {
            logWithTag { "parseDetail:$it" }
            parseDetail(it)
        }
    }

    /**
     * A hit only happens when a stored location string equals the WebView's URL exactly; every
     * read also updates forceEnabled.
     */
    private val currentResult: MergedSearchResult?
        get() {
            return detailResult[agentWeb.webCreator.webView.url].apply {
                forceEnabled = this != null
            }
        }

    /**
     * Needs non-empty title, location, url and host. Malformed JSON and any other failure are
     * swallowed silently.
     */
    protected open fun parseDetail(json: String?) {
        if (json.isNullOrEmpty()) {
            return
        }
        // 当前网址已经获取过详情了，就不需要在解析了
        if (currentResult != null) {
            return
        }

        try {
            val json = JSONObject(json)
            val title = json.optString("title")
            if (title.isEmpty()) {
                return
            }
            val location = json.optString("location")
            if (location.isEmpty()) {
                return
            }
            val url = json.optString("url")
            if (url.isEmpty()) {
                return
            }

            val host = json.optString("host")
            if (host.isEmpty()) {
                return
            }

            // Stops quietly when no comic source matches the host.
            val source = appDb.bookSourceDao.getComicSourceByDomain(host) ?: return

            source.star = 5

            addDetailResult(json, title, location, url, Site(source))
        } catch (ingore: Throwable) {
        }
    }

    fun addDetailResult(
        jsonObject: JSONObject,
        title: String,
        location: String,
        url: String,
        source: Site
    ) {
        //check is not cached result
        // 如果已经有缓存的结果，则证明已经获取过详情了
        if (currentResult != null) {
            return
        }

        // 构建一个假的搜索结果
        try {
            val item = SearchBook().apply {
                coverUrl = jsonObject.optString("cover")
                bookUrl = url
                name = title
                author = jsonObject.optString("author")
                kind = jsonObject.optString("category")
                latestChapterTitle = jsonObject.optString("update")
                intro = jsonObject.optString("desc")
            }
            val result = MergedSearchResult(title).apply {
                addSearchResult(SearchResult.Item(source.domain, item))
            }
            // Guards against addSearchResult having kept nothing, so an empty result is never
            // cached.
            if (result.results.isEmpty()) {
                return
            }
            detailResult[location] = result

            // Read only for its side effect: it refreshes forceEnabled now that the cache may
            // contain this page.
            currentResult
        } catch (ingore: Throwable) {
        }
    }

    /**
     * Returns true once it has opened the reader for the cached page. Returns false when there is
     * no entry, leaving handling to the caller.
     */
    override fun isSiteAdded(): Boolean {
        currentResult?.let {
            ReaderActivity.start(activity, 5, it)
            return true
        }


        return false
    }

}
