/*
 * Loads a chapter's images off the main thread and reports status changes back through a listener.
 * load starts two subscriptions in one composite: a 9-second timer that marks the chapter as timed
 * out, and the image fetch, capped at 20 seconds. However the fetch ends, finish unsubscribes the
 * composite, which also cancels a pending timer. It then tells the listener the task is done
 * before the chapter is marked and an update is sent.
 */
package com.velvera.comic.reader

import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.Chapter
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class LoadChapterTask(
    val chapter: Chapter,
    private val callback: LoadTaskListener
) : Subscription {
    /**
     * Lazily created. Once it is unsubscribed, the composite unsubscribes anything added to it
     * later straight away.
     */
    private val subscription by lazy { CompositeSubscription() }

    // Marks the chapter as timed out once 9 seconds have passed without the task finishing.
    private fun scheduleTimeout() {
        val timeoutSubscription = Observable.timer(9L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Long>() {
                override fun onNext(l: Long?) {
                    chapter.timeout()
                    callback.onTaskUpdated(this@LoadChapterTask)
                }

                override fun onCompleted() {}

                override fun onError(e: Throwable?) {}
            })
        subscription.add(timeoutSubscription)
    }

    private fun finish() {
        unsubscribe()
        callback.onTaskFinished(this)
    }

    override fun isUnsubscribed(): Boolean {
        return subscription.isUnsubscribed
    }

    fun load(info: CartoonInfo?) {
        scheduleTimeout()
        // The empty string is only a seed: the map runs getImages on the io thread and then emits
        // the chapter, whose images onNext checks.
        val loader = Observable.just("")
            .map({chapter.site?.getImages(info, chapter)
                chapter})
            .timeout(20L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Chapter>() {
                override fun onNext(chapter: Chapter?) {
                    finish()
                    if (chapter != null) {
                        // A null or empty image list counts as a failure.
                        if (chapter.images.isNullOrEmpty()) chapter.fail() else chapter.success()
                        callback.onTaskUpdated(this@LoadChapterTask)
                    } else {
                        onError(null)
                    }
                }

                override fun onError(e: Throwable?) {
                    finish()
                    this@LoadChapterTask.chapter.fail()
                    callback.onTaskUpdated(this@LoadChapterTask)
                }

                override fun onCompleted() {}
            })
        subscription.add(loader)
    }

    override fun unsubscribe() {
        subscription.unsubscribe()
    }
}
