/*
 * Loads recommendation sections for a gender from ThirdModel and publishes them through a LiveData
 * that observers watch. Calling loadRecommend starts each load.
 */
package com.velvera.third.recommend

import androidx.lifecycle.MutableLiveData

import app.book.data.RecommendSection

import com.velvera.base.vm.BaseViewModel
import com.velvera.third.ThirdModel

import rx.Subscriber

class RecommendViewModel: BaseViewModel<ThirdModel>() {

    val recommendLiveData by lazy {
        MutableLiveData<List<RecommendSection>>()
    }

    fun loadRecommend(gender: String?) {
        model.recommend(gender).subscribe(object : Subscriber<List<RecommendSection>?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                // An error posts null rather than keeping the last list, so observers must treat
                // null as a failed load.
                recommendLiveData.value = null
            }

            override fun onNext(list: List<RecommendSection>?) {
                recommendLiveData.value = list
            }
        })
    }

    override fun createModel(): ThirdModel {
        return ThirdModel
    }
}
