package com.velvera.comic.search.qq

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.velvera.base.bean.StaticFile
import com.velvera.base.util.JsCore
import com.velvera.base.util.getString
import com.velvera.base.util.subscribeMapped
import com.velvera.comic.entity.QQCartoonInfo
import com.velvera.comic.entity.QQCartoonItem
import rx.Observer
import rx.Subscription

/**
 * 腾讯动漫的搜索：用脚本分页查询标题
 * */
object QQCartoonSearch {

    /**
     * Setting a new value that is null or empty stamps stopSearchTime with the current time, so
     * observers learn the search ended; assigning the same value again changes nothing.
     */
    private var keyword: String? = null
        set(value) {
            if (field != value) {
                field = value
                if (field == null || field.isNullOrEmpty()) {
                    stopSearchTime.value = System.currentTimeMillis()
                }
            }
        }
    /**
     * Holds only the latest page request, so each new page or a cancel can stop the one before it.
     */
    private var searchSubscription: Subscription? = null

    @get:JvmName("stopSearchTimeData")
    private val stopSearchTime by lazy { MutableLiveData<Long>() }
    @get:JvmName("resolvedTitlesData")
    private val resolvedTitles by lazy { MutableLiveData<Collection<String>?>() }
    @get:JvmName("dataMap")
    private val data by lazy { HashMap<String, QQCartoonItem>() }

    private var scriptSource: String? = null

    fun getStopSearchTime() = stopSearchTime

    fun getResolvedTitles() = resolvedTitles

    fun getData() = data

    /**
     * Each call runs the script for one page; onNext then chains to the page number the parsed
     * result reports, so paging continues until that number is missing or not above zero.
     */
    private fun loadPage(page: Int = 1) {
        searchSubscription?.unsubscribe()
        searchSubscription = subscribeMapped(
            "",
            {
                JsCore.execute(
                    scriptSource,
                    "title" to keyword,
                    "page" to "$page"
                )?.let {
                    // Items are cached by title, so a later item with the same title replaces the
                    // earlier one, and items with no title are dropped.
                    GsonUtils.fromJson(it, QQCartoonInfo::class.java)?.apply {
                        getItems()?.forEach { item ->
                            val name = item.getTitle()

                            if (!name.isNullOrEmpty()) {
                                getData()[name] = item
                            }
                        }
                    }
                }
            }, object : Observer<QQCartoonInfo?> {

                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                    cancelSearch()
                }

                override fun onNext(t: QQCartoonInfo?) {
                    // For example, a result with page 3 publishes this result's titles and then
                    // requests page 3; a null result or page 0 ends the search instead.
                    if (t != null && t.getPage() != null && t.getPage()!! > 0) {
                        getResolvedTitles().value = t.getItems()?.mapNotNull { item -> item.getTitle() }
                        loadPage(t.getPage()!!)
                    } else {
                        cancelSearch()
                    }
                }
            })
    }

    fun search(title: String) {
        // A title already in the cache, or equal to the search in progress, starts no new request.
        if (!data.containsKey(title) && keyword != title) {
            keyword = title
            loadPage()
        }
    }

    fun cancelSearch() {
        // Clearing the keyword first stamps the stop time if a search was active.
        keyword = null
        searchSubscription?.unsubscribe()
    }

    fun clear() {
        cancelSearch()

        // Emptying the cache lets titles found earlier be searched again.
        data.clear()
    }

    /**
     * 加载搜索用的脚本
     */
    fun loadScript() {
        // Stops any running search and drops cached items before the script is fetched again.
        clear()

        subscribeMapped(
            "",
            {
                StaticFile.getFileByName("qqCartoonSearch.js")?.url?.let {
                    // 缓存30天
                    getString(it, 2592000000L)
                }
            }, object : Observer<String?> {

                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(t: String?) {
                    // An empty or missing result keeps the script loaded earlier.
                    if (!t.isNullOrEmpty()) {
                        scriptSource = t
                    }
                }
            })
    }

}
