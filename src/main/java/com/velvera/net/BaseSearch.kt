/*
 * Runs a keyword search over Core.channel and merges incoming batches of SearchResult into a
 * running merged list, reporting progress through a SearchListener. fetch reports ING and starts
 * the channel call. Per-source end flags go in through updateSourceState, which triggers a merge
 * once every recorded source is at its end. load runs mergeResults on an io thread and delivers on
 * the Android main thread. cancel stops pending work and detaches the listener.
 */
package com.velvera.net

import com.velvera.base.core.Core
import com.velvera.base.util.createSearchCallback
import java.util.concurrent.TimeUnit

import rx.Subscription
import rx.Observable
import rx.Subscriber
import rx.subscriptions.CompositeSubscription

abstract class BaseSearch<SearchResult, MergedSearchResult>(
  private val keyword: String,
  private val offset: Int,
  private val limit: Int,
  callback: SearchListener<MergedSearchResult>
) {
  private var currentSubscription: Subscription? = null
  private var callback: SearchListener<MergedSearchResult>? = callback
  private var mergedSearchResult = ArrayList<MergedSearchResult>()
  /**
   * Pending batch list, exposed through getAdOrHb; each finished merge removes the items it used
   * from the front.
   */
  private val adOrClass = ArrayList<SearchResult>()
  protected val subscription: CompositeSubscription by lazy {
    CompositeSubscription()
  }
  protected val sourceState: HashMap<String, Boolean> by lazy {
    HashMap<String, Boolean>()
  }
  protected fun isDetached() = callback == null
  fun getKeyword() = keyword

  protected abstract fun mergeResults(
    mergedSearchResult: ArrayList<MergedSearchResult>,
    adAndHb: ArrayList<SearchResult>): ArrayList<MergedSearchResult>

  protected abstract fun getType(): Int

  protected abstract fun getQuery(): String

  protected fun getCallback() = callback
  protected fun setMergeSearchResult(result: ArrayList<MergedSearchResult>) {
    this.mergedSearchResult = result
  }

  protected fun getAdOrHb() = adOrClass

  protected fun updateSourceState(source: String?, isEnd: Boolean) {
    // A null source is stored under the "default" key, so all unnamed sources share one flag.
    sourceState[source ?: "default"] = isEnd
    checkState()
  }

  fun fetch() {
    if (isDetached()) return
    callback?.onStateChanged(SearchState.ING)
    Core.channel.invokeMethod(getQuery(), null, createSearchCallback(this))
  }

  protected fun load(force: Boolean, isEnd: Boolean) {
    if (isDetached()) return
    if (force) {
      // Runs the merge again after a one-second delay
      Observable.just("")
          .delay(1, TimeUnit.SECONDS)
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribeOn(rx.schedulers.Schedulers.io())
          .subscribe(object : Subscriber<Any>() {
            override fun onCompleted() {
            }

            // An error from the timer still triggers the merge, so a delayed merge is never
            // dropped.
            override fun onError(e: Throwable?) {
              load(false, isEnd)
            }

            override fun onNext(t: Any?) {
              load(false, isEnd)
            }
          }).also {
            // Only the newest pipeline is kept, so starting one cancels any pending timer or
            // merge.
            currentSubscription?.unsubscribe()
            currentSubscription = it
          }
    } else {
      // The merge works on copies. Its batch leaves the pending list only when its result comes, so
      // a newer merge that cancels this one merges the batch again and each batch counts once.
      val tempMerge = ArrayList(mergedSearchResult)
      val tempAdOr = ArrayList(adOrClass)
      Observable.just("")
          .map { mergeResults(tempMerge, tempAdOr) }
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribeOn(rx.schedulers.Schedulers.io())
          .subscribe(object : Subscriber<ArrayList<MergedSearchResult>>() {
            override fun onNext(it: ArrayList<MergedSearchResult>?) {
              // Drops only the snapshot's items: if the snapshot held 3 and 2 more arrived
              // meanwhile, the first 3 go and the 2 wait for the next merge.
              adOrClass.subList(0, tempAdOr.size).clear()
              it?.also {
                setMergeSearchResult(it)
                callback?.onSearchResults(it)
              }
              finishSearch(isEnd)
            }

            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
              adOrClass.subList(0, tempAdOr.size).clear()
              finishSearch(isEnd)
            }
          }).also {
            currentSubscription?.unsubscribe()
            currentSubscription = it
          }
    }
  }

  /**
   * Without an end this loops: load(true, false) waits one second, merges, and comes back here
   * until cancel or a checkState merge replaces the subscription.
   */
  private fun finishSearch(isEnd: Boolean) {
    if (isEnd) callback?.onStateChanged(SearchState.COMPLETE)
    else load(true, false)
  }

  fun cancel() {
    currentSubscription?.unsubscribe()
    currentSubscription = null
    subscription.clear()
    sourceState.clear()
    // Clearing the callback makes isDetached() true, so later load and fetch calls return early.
    this.callback = null
  }

  // Merges only once every source has reported its end
  private fun checkState() {
    // Any source still false returns before merging.
    sourceState.values.forEach {
      if (!it) return
    }
    load(false, true)
  }

  fun getPageSize() = limit
}
