/*
 * Fetches recommended books page by page through ThirdModel and publishes each page to bookList,
 * posting null when a request fails. page holds the number of the last page requested, and reload
 * resets it to zero so that the next load asks for page one.
 */
package com.velvera.third.recommend

import androidx.lifecycle.MutableLiveData
import com.velvera.base.vm.BaseViewModel
import com.velvera.third.ThirdModel
import com.velvera.third.entity.BaseBook
import rx.Subscriber

class RecommendMoreViewModel : BaseViewModel<ThirdModel>() {

    override fun createModel(): ThirdModel {
        return ThirdModel
    }

    private var page = 0

    val bookList: MutableLiveData<List<BaseBook>> by lazy {
        MutableLiveData<List<BaseBook>>()
    }

    fun reload(app: String, more: String) {
        page = 0
        loadPage(app, more)
    }

    fun loadPage(app: String, more: String) {
        // Incremented before the request and restored if it fails, so the failed page is asked
        // for again.
        page++
        val requestedPage = page
        model.recommendBookList(app, more, requestedPage)
            .subscribe(object : Subscriber<List<BaseBook>>() {
                public override fun onNext(books: List<BaseBook>?) {
                    bookList.value = books
                }

                public override fun onError(e: Throwable?) {
                    // Rolls back only if no later request has moved page since this one started;
                    // for example, with pages 2 and 3 both in flight, a failure of page 2 leaves
                    // page at 3.
                    if (page == requestedPage) page--
                    bookList.value = null
                }

                public override fun onCompleted() {}
            })
    }
}
