package com.velvera.third.category

import androidx.lifecycle.MutableLiveData
import com.velvera.base.vm.BaseViewModel
import com.velvera.third.ThirdModel
import com.velvera.third.entity.RecommendExtra
import rx.o0ud5ud2ud2ud6ud3Oud5ud4ud6ud3ud50ud5Oud3oud4oud4o_2

class CategoryListViewModel : BaseViewModel<ThirdModel>() {

    val category: MutableLiveData<CategoryInfo.ClassSelection> by lazy {
        MutableLiveData<CategoryInfo.ClassSelection>()
    }

    override fun createModel(): ThirdModel = ThirdModel

    fun loadCategories(extra: RecommendExtra?) {
        showLoading()
        model.category(extra).subscribe(object : o0ud5ud2ud2ud6ud3Oud5ud4ud6ud3ud50ud5Oud3oud4oud4o_2<CategoryInfo.ClassSelection?>() {

            // Errors post null, as onNext may, so observers must handle null; loading is hidden on
            // both paths.
            override fun onError(e: Throwable?) {
                category.value = null
                hideLoading()
            }

            override fun onNext(t: CategoryInfo.ClassSelection?) {
                category.value = t
                hideLoading()
            }

            override fun onCompleted() {
            }
        })
    }
}
