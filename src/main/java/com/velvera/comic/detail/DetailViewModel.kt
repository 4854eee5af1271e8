/*
 * Backs a comic detail screen: it fetches a site's chapter info off the main thread, loads cached
 * info, shows a comic's details, and adds or removes collections, publishing each outcome through
 * LiveData. A fetch and its 9-second notice timer share one CompositeSubscription. Starting a new
 * fetch or getting a result clears both, so a stale fetch or timer cannot post later. A refreshed
 * chapter list inherits the reading position of the info already held in cartoonInfo. Loading text
 * is set by showLoading and cleared by the hideLoading override.
 */
package com.velvera.comic.detail

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.velvera.base.net.ResultSubscriber
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.StringUtils
import com.velvera.base.util.getUrlHost
import com.velvera.base.util.subscribeMapped
import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.CollectManager
import com.velvera.comic.entity.Comic
import com.velvera.comic.entity.ComicResponse
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.entity.SearchResult
import com.velvera.comic.search.SearchViewModel
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min

open class DetailViewModel : SearchViewModel() {

    val cacheCartoonInfo: MutableLiveData<CartoonInfo> by lazy {
        MutableLiveData<CartoonInfo>()
    }

    val collectSuccess: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Receives the wall-clock time when a fetch is still running after 9 seconds, so each firing
     * is a distinct value observers can react to.
     */
    val getCartoonInfoTimeout: MutableLiveData<Long> by lazy {
        MutableLiveData<Long>()
    }

    /**
     * Holds both the notice timer and the running fetch; clear() unsubscribes both at once.
     */
    private val getCartoonInfoTasks: CompositeSubscription by lazy {
        CompositeSubscription()
    }

    val detail: MutableLiveData<ComicResponse> by lazy {
        MutableLiveData<ComicResponse>()
    }
    val cartoonInfo: MutableLiveData<CartoonInfo> by lazy {
        MutableLiveData<CartoonInfo>()
    }
    val collected: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val loadingString: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Only signals slowness and does not cancel the fetch; the hard 30-second timeout in
     * getCartoonInfo ends it with onError instead.
     */
    private fun startTimeoutTimer() {
        getCartoonInfoTasks.add(
            Observable.timer(9, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Long>() {
                    override fun onNext(t: Long?) {
                        getCartoonInfoTimeout.value = System.currentTimeMillis()
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {

                    }
                })
        )
    }

    fun showLoading(loadingString: String?) {
        super.showLoading()
        // A null argument falls back to the default waiting text, which is how resetLoading works.
        this.loadingString.value = loadingString ?: "请稍候..."
    }

    fun getCartoonInfo(item: SearchResult.Item, catalog: Boolean = false) {

        showLoading(
            (if (catalog)
                "获取目录中..."
            else
                "正在进入${item.site?.siteName}，请稍候...\n${item.url.getUrlHost()}")
        )

        // Cancels any earlier fetch and timer first, so an older response can never overwrite the
        // newer request's result.
        getCartoonInfoTasks.clear()
        startTimeoutTimer()
        getCartoonInfoTasks.add(
            Observable.just("")
                .map {
                    // Runs on an IO thread; a missing site or a null result is passed to onNext as
                    // null and clears cartoonInfo.
                    item.site?.getCartoonInfo(item)?.also { info ->
                        info.chapters?.forEach { it?.comicName = item.title }
                        // Carry the reading position over to the new chapter list, matched by title
                        cartoonInfo.value?.let {
                            // Stays empty only if no new title shares any substring with the old
                            // reading title, because the first comparison always matches the empty
                            // starting length.
                            var readingChapterTitle = ""
                            val readingChapter =
                                it.chapters?.getOrNull(it.readingChapterIndex.toInt())
                            var newReadingChapterIndex = 0
                            info.chapters?.apply {

                                if (null != it.chapters && readingChapter != null) {

                                    // Scores every new chapter by its longest common substring
                                    // with the old reading chapter's title; with >= on ties, the
                                    // last best match wins. Example: "Ch 12" and "Ch 12 (HD)"
                                    // share the whole of "Ch 12".
                                    forEachIndexed { index, chapter ->
                                        it.chapters?.getOrNull(it.readingChapterIndex.toInt())
                                            ?.let { oldChapter ->
                                                val common =
                                                    StringUtils.longestCommonSubstring(
                                                        oldChapter.title,
                                                        chapter?.title
                                                    )
                                                if (common.length >= readingChapterTitle.length) {
                                                    readingChapterTitle = common
                                                    newReadingChapterIndex = index
                                                }

                                            }
                                    }
                                }
                            }
                            // Clamped to the new list's last index. Example: old index 25 and 40 new
                            // chapters; a title match at 27 gives 27, but a match at 3 is more
                            // than 10 away, so 25 is kept.
                            val maxReadableIndex = min(
                                it.readingChapterIndex.toInt(), ((info.chapters?.size ?: 0) - 1).coerceAtLeast(0)
                            )
                            // With no title match, the clamped old index is used; for example, old
                            // index 5 with only 3 new chapters gives 2.
                            info.readingChapterIndex =
                                if (readingChapterTitle.isEmpty() || abs(maxReadableIndex - newReadingChapterIndex) > 10)
                                    maxReadableIndex
                                else
                                    newReadingChapterIndex
                            // The page position is copied unchanged even when the chapter index
                            // moved.
                            info.readingImageIndex = it.readingImageIndex
                        }
                    }
                }
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<CartoonInfo?>() {

                    // Toasts only when refreshing the catalog; a normal entry shows no toast.
                    private fun showResult(success: Boolean) {

                        if (catalog) ToastUtils.showShort(
                            if (success)
                                "已获取到最新目录"
                            else
                                "未能获取到最新目录"
                        )
                    }


                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        // Stops the pending notice timer so it cannot fire after the error.
                        getCartoonInfoTasks.clear()
                        hideLoading()
                        cartoonInfo.value = null
                        showResult(false)
                    }

                    override fun onNext(t: CartoonInfo?) {
                        getCartoonInfoTasks.clear()
                        hideLoading()
                        cartoonInfo.value = t
                        // A null or empty chapter list is still published but reported as a failed
                        // catalog refresh.
                        if (t?.chapters?.isNotEmpty() == true) {
                            showResult(true)
                        } else {
                            showResult(false)
                        }

                    }
                })

        )
    }

    fun loadCache(result: MergedSearchResult?) {
        // Shows the default loading text; both callbacks below hide it again.
        resetLoading()
        // Maps the merged result through CartoonInfo.load, and a failure publishes null so
        // observers can fall back to a network fetch.
        result.subscribeMapped({ CartoonInfo.load(it) },
            mapSubscriber = object : Subscriber<CartoonInfo?>() {

                override fun onCompleted() {

                }

                override fun onNext(t: CartoonInfo?) {
                    hideLoading()
                    cacheCartoonInfo.value = t
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    hideLoading()
                    cacheCartoonInfo.value = null
                }

            })
    }

    fun checkCollected(result: MergedSearchResult?) {
        // True whenever CollectManager finds a saved entry for this result.
        collected.value = CollectManager.findCollection(result) != null
    }

    fun collect(result: MergedSearchResult?) {
        // The title is recorded locally before the server confirms the add.
        result?.title?.let { CollectManager.newAdd.add(it) }
        // Missing title, author or cover are sent as empty strings alongside the device id.
        model.submitParams(
            mapOf(
                "phone_code" to ConfigStore.getDeviceId(),
                "title" to (result?.title ?: ""),
                "author" to (result?.author ?: ""),
                "img" to (result?.cover ?: "")
            )
        )?.subscribe(object :
            com.velvera.base.net.ResultSubscriber<Boolean>(this) {
            override fun onFailure(e: Throwable?) {
                ToastUtils.showShort("收藏失败")
                collected.value = false
            }

            override fun onSuccess(data: Boolean?) {
                if (data == true) {
                    ToastUtils.showShort("收藏成功")
                    collected.value = true
                    collectSuccess.value = true
                    // Refreshes the collection list once the server confirms the add.
                    model.getCollection()
                } else onError(null)

            }
        })
    }

    /**
     * A failed lookup publishes null, so observers receive a value either way.
     */
    fun loadDetail(id: String?, coverUrl: String?) {
        model.fetchComicInfo(id, coverUrl)
            ?.subscribe(object : ResultSubscriber<ComicResponse>() {
                override fun onFailure(e: Throwable?) {
                    detail.value = null
                }

                override fun onSuccess(data: ComicResponse?) {
                    detail.value = data
                }
            })
    }


    fun resetLoading() {
        showLoading(null)
    }

    /**
     * Clears the text as well, so the next showLoading call starts from a fresh message.
     */
    override fun hideLoading() {
        super.hideLoading()
        loadingString.value = null
    }

    fun deleteCollection(collection: Comic) {
        // A comic without an id is sent as an empty-string id.
        val bookIds = listOf(collection.id ?: "")
        resetLoading()
        model.removeCollections(bookIds)
            ?.map {

                // The local record is deleted only when the server reports success; this runs
                // before the switch to the main thread.
                if (it?.data == true) {
                    CollectManager.delete(bookIds)

                }
                it?.data

            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(
                object : Subscriber<Boolean?>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                        hideLoading()
                        ToastUtils.showShort("取消收藏失败")
                        // Leaves the comic shown as collected, since the removal is not confirmed.
                        collected.value = true
                    }

                    override fun onNext(t: Boolean?) {
                        hideLoading()
                        if (t == true) {
                            ToastUtils.showShort("取消收藏成功")
                            collected.value = false
                            // Refreshes the collection list after a confirmed removal.
                            model.getCollection()
                        } else onError(null)
                    }

                }
            )
    }
}
