package com.velvera.net

import com.velvera.base.core.Core
import com.velvera.base.util.createSearchCallback
import java.util.concurrent.TimeUnit

import rx.OoOud5ooo0ud3ud30ud3ud4ud60ud20ud2O
import rx.Oud3ud40oO0ud20ud6ud2ud5oud5ud6ud2ud2ud5oud6ud5ud5oud4ud5
import rx.o0ud5ud2ud2ud6ud3Oud5ud4ud6ud3ud50ud5Oud3oud4oud4o_2
import rx.subscriptions.Oud3ud3ud400ooud3ud4ud4Oud2ud2ud6ud5ud3ud60ud20oud4Ooud3ud6ud3ud2OO

abstract class BaseSearch<SearchResult, MergedSearchResult>(
  private val keyword: String,
  private val offset: Int,
  private val limit: Int,
  callback: SearchListener<MergedSearchResult>
) {
  private var currentSubscription: OoOud5ooo0ud3ud30ud3ud4ud60ud20ud2O? = null
  private var callback: SearchListener<MergedSearchResult>? = callback
  private var mergedSearchResult = ArrayList<MergedSearchResult>()
  private var adOrClass = ArrayList<SearchResult>()
  protected val subscription: Oud3ud3ud400ooud3ud4ud4Oud2ud2ud6ud5ud3ud60ud20oud4Ooud3ud6ud3ud2OO by lazy {
    Oud3ud3ud400ooud3ud4ud4Oud2ud2ud6ud5ud3ud60ud20oud4Ooud3ud6ud3ud2OO()
  }
  protected val sourceState: HashMap<String, Boolean> by lazy {
    HashMap<String, Boolean>()
  }
  protected val isDetached
    get() = callback == null
  fun getKeyword() = keyword

  protected abstract fun mergeSearchResult(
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
    // Null sources all share the "default" entry, so they count as one source.
    sourceState[source ?: "default"] = isEnd
    checkState()
  }

  fun fetch() {
    if (isDetached) return
    callback?.onStateChanged(SearchState.ING)
    Core.channel.requestLaunchInfo(getQuery(), createSearchCallback(this))
  }

  protected fun load(force: Boolean, isEnd: Boolean) {
    if (isDetached) return
    if (force) {
      // Runs the merge again after a one-second delay
      Oud3ud40oO0ud20ud6ud2ud5oud5ud6ud2ud2ud5oud6ud5ud5oud4ud5.oÓÒÓÖOÓÔÕÔoÓÓ0ÓÒ0OOÔ0oÓ0ÓÒ("")
          .OÓÓÔ00ooÓÔÔOÒÒÖÕÓÖ0Ò0oÔOoÓÖÓÒOO(1, TimeUnit.SECONDS)
          .oÖ0ÓOoÖÖÖoÕÒÕÖÔÖOooÓO(h0.oOud6ud4ud6ud3ud4oud5ud5ud30ud2ud6OOOud6ud5ud30Oud4_2.OÓÔ0oO0Ò0ÖÒÕoÕÖÒÒÕoÖÕÕoÔÕ())
          .OoOÕooo0ÓÓ0ÓÔÖ0Ò0ÒO(e0.oOud6ud4ud6ud3ud4oud5ud5ud30ud2ud6OOOud6ud5ud30Oud4_2.OÓÓÔ00ooÓÔÔOÒÒÖÕÓÖ0Ò0oÔOoÓÖÓÒOO())
          .O0OÖÖÓÕÕÒÕÖÖ000ÔoÕÔoÓÕ0ÔÒ0Õ(object : o0ud5ud2ud2ud6ud3Oud5ud4ud6ud3ud50ud5Oud3oud4oud4o_2<Any>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
              load(false, isEnd)
            }

            override fun onNext(t: Any?) {
              load(false, isEnd)
            }
          }).also {
            // Only one pipeline is kept at a time, so a newer load drops any merge still waiting.
            currentSubscription?.unsubscribe()
            currentSubscription = it
          }
    } else {
      // The merge works on copies; clearing the pending list means each batch is merged only once.
      val tempMerge = ArrayList(mergedSearchResult)
      val tempAdOr = ArrayList(adOrClass)
      adOrClass = ArrayList()
      Oud3ud40oO0ud20ud6ud2ud5oud5ud6ud2ud2ud5oud6ud5ud5oud4ud5.oÓÒÓÖOÓÔÕÔoÓÓ0ÓÒ0OOÔ0oÓ0ÓÒ("")
          .oOÕ0o0Ó0ÒÓÔÔÕ0ÔOÕÓ { mergeSearchResult(tempMerge, tempAdOr) }
          .oÖ0ÓOoÖÖÖoÕÒÕÖÔÖOooÓO(h0.oOud6ud4ud6ud3ud4oud5ud5ud30ud2ud6OOOud6ud5ud30Oud4_2.OÓÔ0oO0Ò0ÖÒÕoÕÖÒÒÕoÖÕÕoÔÕ())
          .OoOÕooo0ÓÓ0ÓÔÖ0Ò0ÒO(e0.oOud6ud4ud6ud3ud4oud5ud5ud30ud2ud6OOOud6ud5ud30Oud4_2.OÓÓÔ00ooÓÔÔOÒÒÖÕÓÖ0Ò0oÔOoÓÖÓÒOO())
          .O0OÖÖÓÕÕÒÕÖÖ000ÔoÕÔoÓÕ0ÔÒ0Õ(object : o0ud5ud2ud2ud6ud3Oud5ud4ud6ud3ud50ud5Oud3oud4oud4o_2<ArrayList<MergedSearchResult>>() {
            override fun onNext(it: ArrayList<MergedSearchResult>?) {
              // A null result stores and reports nothing, but the search still moves on.
              it?.also {
                setMergeSearchResult(it)
                callback?.onSearchResults(it)
              }
              finishSearch(isEnd)
            }

            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
              // On failure the last merged result stays in place.
              finishSearch(isEnd)
            }
          }).also {
            currentSubscription?.unsubscribe()
            currentSubscription = it
          }
    }
  }

  private fun finishSearch(isEnd: Boolean) {
    // When not at the end this schedules another delayed merge, which returns here: the merge
    // repeats once a second until a run with isEnd true takes over the current pipeline or cancel
    // detaches the callback.
    if (isEnd) callback?.onStateChanged(SearchState.COMPLETE)
    else load(true, false)
  }

  fun cancel() {
    currentSubscription?.unsubscribe()
    currentSubscription = null
    subscription.OÓÓÔ00ooÓÔÔOÒÒÖÕÓÖ0Ò0oÔOoÓÖÓÒOO()
    sourceState.clear()
    // Clearing the callback makes isDetached true, so later load and fetch calls return early.
    this.callback = null
  }

  // Merges only once every source has reported its end
  private fun checkState() {
    // With an empty map no value is false, so the merge runs at once and finishes the search as
    // complete.
    sourceState.values.forEach {
      if (!it) return
    }
    load(false, true)
  }

  fun getLimit() = limit
}
