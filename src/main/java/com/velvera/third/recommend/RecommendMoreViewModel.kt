package com.velvera.third.recommend

import androidx.lifecycle.MutableLiveData
import com.velvera.base.vm.BaseViewModel
import com.velvera.third.ThirdModel
import com.velvera.third.entity.BaseBook
import rx.o0ud5ud2ud2ud6ud3Oud5ud4ud6ud3ud50ud5Oud3oud4oud4o_2

class RecommendMoreViewModel : BaseViewModel<ThirdModel>() {

    override fun createModel(): ThirdModel {
        return ThirdModel
    }

    /**
     * Last page requested; 0 means none yet, so the first request after reload asks for page 1.
     */
    private var page = 0

    val bookList: MutableLiveData<List<BaseBook>> by lazy {
        MutableLiveData<List<BaseBook>>()
    }

    fun reload(app: String, more: String) {
        page = 0
        loadPage(app, more)
    }

    fun loadPage(app: String, more: String) {
        // Incremented before the request, so the count advances even if the request fails.
        page++
        model.recommendBookList(app, more, page)
            .subscribe(object : o0ud5ud2ud2ud6ud3Oud5ud4ud6ud3ud50ud5Oud3oud4oud4o_2<List<BaseBook>>() {
                public override fun onNext(books: List<BaseBook>?) {
                    // Holds only the latest page, not the accumulated list; errors post null so
                    // the observer stops paging.
                    bookList.value = books
                }

                public override fun onError(e: Throwable?) {
                    bookList.value = null
                }

                public override fun onCompleted() {}
            })
    }
}
