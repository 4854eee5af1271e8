/*
 * Seeds the book-source table with default sources when it holds no comic sources.
 * initSourcesIfEmpty checks the count, fetchDefaultSources downloads the defaults, and
 * insertDefaultSource parses the sites and moreSites JSON arrays into BookSource entries and
 * inserts them. The onFinish callback is handed down this chain and is invoked on the success,
 * failure and already-populated paths.
 */
package com.velvera.comic.api

import com.velvera.base.net.ResultSubscriber
import com.velvera.base.util.subscribeMapped
import com.velvera.comic.entity.DefaultSource
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.association.ImportBookSourceViewModel
import org.json.JSONArray
import rx.Observer

object InitSource {

    /**
     * The mapper ignores its input, and each array is parsed under runCatching, so a missing or
     * malformed list only skips that list.
     */
    private fun insertDefaultSource(source: DefaultSource, onFinish: () -> Unit) {
        "".subscribeMapped(
            mapper = { _: String ->
                runCatching { JSONArray(source.sites) }.getOrNull()?.let { jarray ->
                    arrayOfNulls<Any>(jarray.length()).indices.map { index ->
                        ImportBookSourceViewModel.fromJson(jarray.optString(index))
                    }.filterNotNull().apply {
                        // Entries that fromJson could not parse were dropped above, and an empty
                        // result skips the insert entirely.
                        if (isNotEmpty()) {
                            BookSource.insert(*toTypedArray())
                        }
                    }
                }
                runCatching { JSONArray(source.moreSites) }.getOrNull()?.let { jarray ->
                    arrayOfNulls<Any>(jarray.length()).indices.map { index ->
                        ImportBookSourceViewModel.fromJson(jarray.optString(index))
                    }.filterNotNull().run {
                        if (isNotEmpty()) {
                            BookSource.insert(*toTypedArray())
                        }
                    }
                }
            },
            mapSubscriber = object : Observer<Any?> {
                override fun onCompleted() {}

                // A parse or insert failure still releases the caller.
                override fun onError(e: Throwable?) {
                    onFinish()
                }

                override fun onNext(t: Any?) {
                    onFinish()
                }
            }
        )
    }

    private fun fetchDefaultSources(onFinish: () -> Unit) {
        CartoonModel.fetchDefaultSource().subscribe(object : ResultSubscriber<DefaultSource>() {
            override fun onFailure(e: Throwable?) {
                onFinish()
            }

            // A null payload finishes without inserting anything.
            override fun onSuccess(t: DefaultSource?) {
                t?.let {
                    insertDefaultSource(it, onFinish)
                } ?: onFinish()
            }

        })
    }

    fun initSourcesIfEmpty(onFinish: () -> Unit) {
        if (appDb.bookSourceDao.comicCount < 1) {
            fetchDefaultSources(onFinish)
        } else {
            onFinish()
        }
    }

}
