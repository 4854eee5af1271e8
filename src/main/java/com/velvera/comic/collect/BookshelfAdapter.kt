/*
 * Narrows a list of folders by a trimmed keyword and a category, then passes the result to the
 * wrapped collection adapter. Assigning books starts a filter pass. Assigning keyword or category
 * does not, so callers must call filter afterwards. Each pass first cancels the previous one, and
 * the filtering itself runs off the main thread.
 */
package com.velvera.comic.collect

import background.BackgroundSchedulers
import com.velvera.base.adapter.BaseHeaderAdapter
import com.velvera.bookshelf.CollectionAdapter
import com.velvera.bookshelf.folder.entity.FolderInfo
import java.util.concurrent.TimeUnit
import mainthread.MainThreadSchedulers
import rx.Observable
import rx.Observer
import rx.Subscription

abstract class BookshelfAdapter <Adapter: CollectionAdapter>(adapter: Adapter) : BaseHeaderAdapter<Adapter>(adapter) {

    var keyword: String? = null
        set(value) {
            if (field != value) {
                // The inequality check uses the untrimmed value, so "a " still reassigns a field
                // already holding "a", which stores the same text.
                field = value?.trim()
            }
        }

    var category: String = "all"
        set(value) {
            if (field != value) {
                field = value
            }
        }

    var books: List<FolderInfo>? = null
        set(value) {
            field = value
            filter()
        }


    fun filter(delay: Boolean = false) {
        subscription?.unsubscribe()
        val cachePrefix = keyword
        val cacheData = books

        // A missing or empty list, or no keyword with category "all", goes to the inner adapter
        // unfiltered and synchronously.
        if (cacheData == null || cacheData.isEmpty() || ((cachePrefix == null || cachePrefix.isEmpty()) && category == "all")) {
            innerAdapter.setDataWithIndex(cachePrefix, cacheData)
            return
        }

        var observable = Observable.just("")
        if (delay) {
            // If filter is called again within 500 ms, the unsubscribe above cancels this pending
            // pass before it emits.
            observable = observable.delay(500, TimeUnit.MILLISECONDS)
        }
        // Filtering runs off the main thread; results are dropped if the keyword changed meanwhile
        subscription = observable
                .map { cacheData.filterByReadTimeType(cachePrefix, category) }
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(object : Observer<List<FolderInfo>?> {
                override fun onNext(t: List<FolderInfo>?) {
                    if (cachePrefix == keyword) {
                        innerAdapter.setDataWithIndex(cachePrefix, t)
                    }
                }

                override fun onError(e: Throwable) {
                    if (cachePrefix == keyword) {
                        // A failed filter shows an empty list.
                        innerAdapter.setDataWithIndex(cachePrefix, null)
                    }
                }

                override fun onCompleted() {
                }
            })
    }

    /**
     * Keeps the in-flight pass so that the next filter call can cancel it.
     */
    private var subscription: Subscription? = null

}
