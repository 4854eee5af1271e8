/*
 * Loads category filter conditions and paged book lists from ThirdModel and publishes each result
 * through LiveData, writing null when a request fails. Book paging keeps one counter shared by
 * fetchBooks and refreshBooks: each fetch advances it before requesting, and refresh resets it so
 * the next request asks for page 1.
 */
package com.velvera.third.category

import androidx.lifecycle.MutableLiveData
import app.book.data.CategoryFilterItem
import com.velvera.base.vm.BaseViewModel
import com.velvera.third.ThirdModel
import com.velvera.third.entity.BaseBook
import com.velvera.third.entity.RecommendExtra
import rx.Subscriber

class AllCategoryViewModel : BaseViewModel<ThirdModel>() {

    val classBookCondition: MutableLiveData<List<CategoryFilterItem>> by lazy {
        MutableLiveData<List<CategoryFilterItem>>()
    }
    val bookList: MutableLiveData<List<BaseBook>> by lazy { MutableLiveData<List<BaseBook>>() }

    // Current page of the book list; reset by refreshBooks
    private var page = 0

    fun loadClassBookCondition(classExtra: RecommendExtra?, catId: String?, event: String?) {
        model.classBookCondition(classExtra, catId, event)
            .subscribe(object : Subscriber<List<CategoryFilterItem>>() {
                override fun onNext(t: List<CategoryFilterItem>?) {
                    classBookCondition.value = t
                }

                override fun onError(e: Throwable?) {
                    // Null lets observers tell a failed load from an empty list.
                    classBookCondition.value = null
                }

                override fun onCompleted() {
                }
            })
    }

    fun fetchBooks(classExtra: RecommendExtra?, catId: String?, gender: List<CategoryFilterItem>?) {
        // Incrementing first means the page requested after a reset to 0 is 1.
        page++
        val requestedPage = page
        model.classBookList(classExtra, catId, gender, requestedPage)
            .subscribe(object : Subscriber<List<BaseBook>>() {
                override fun onNext(t: List<BaseBook>?) {
                    bookList.value = t
                }

                override fun onError(e: Throwable?) {
                    // Undo the increment only when no later fetch or refresh has moved the
                    // counter; for example, a page-3 request failing after a refresh set page to 1
                    // leaves page at 1.
                    if (page == requestedPage) page--
                    bookList.value = null
                }

                override fun onCompleted() {
                }
            })
    }

    fun refreshBooks(classExtra: RecommendExtra?, catId: String?, gender: List<CategoryFilterItem>?) {
        page = 0
        fetchBooks(classExtra, catId, gender)
    }


    override fun createModel() = ThirdModel
}
