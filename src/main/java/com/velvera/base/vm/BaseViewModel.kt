package com.velvera.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model over a model (repository) made once, on first use, by [createModel].
 */
abstract class BaseViewModel<M> : ViewModel() {

    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()

    val finishLiveData = MutableLiveData<Boolean>()

    val model: M by lazy { createModel() }

    open fun createModel(): M = throw UnsupportedOperationException("${javaClass.name} has no model")

    open fun showLoading() {
        loadingLiveData.value = true
    }

    open fun hideLoading() {
        loadingLiveData.value = false
    }

    fun finishPage() {
        finishLiveData.value = true
    }
}
