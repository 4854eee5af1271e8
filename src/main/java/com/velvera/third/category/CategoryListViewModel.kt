/*
 * Fetches the category selection for a RecommendExtra from ThirdModel and publishes it through the
 * category LiveData, showing the loading indicator while the request runs.
 */
package com.velvera.third.category

import androidx.lifecycle.MutableLiveData
import app.book.data.ClassSelection
import com.velvera.base.vm.BaseViewModel
import com.velvera.third.ThirdModel
import com.velvera.third.entity.RecommendExtra
import rx.Subscriber

class CategoryListViewModel : BaseViewModel<ThirdModel>() {

    val category: MutableLiveData<ClassSelection> by lazy {
        MutableLiveData<ClassSelection>()
    }

    override fun createModel(): ThirdModel = ThirdModel

    fun loadCategories(extra: RecommendExtra?) {
        showLoading()
        model.category(extra).subscribe(object : Subscriber<ClassSelection?>() {

            // On failure it posts null, so observers see an error as missing data. Both paths hide
            // the loading indicator.
            override fun onError(e: Throwable?) {
                category.value = null
                hideLoading()
            }

            override fun onNext(t: ClassSelection?) {
                category.value = t
                hideLoading()
            }

            override fun onCompleted() {
            }
        })
    }
}
