/*
 * Adds a text message to the base loading state: showing sets a message, with a default when none
 * is given, and hiding clears it to null.
 */
package com.velvera.base.vm

import androidx.lifecycle.MutableLiveData

abstract class LoadingViewModel<M> : BaseViewModel<M>() {

    val loadingContent: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }

    fun showLoadingMessage(message: String?) {
        super.showLoading()
        loadingContent.value = message ?: "请稍候..."
    }

    override fun showLoading() {
        showLoadingMessage(null)
    }

    override fun hideLoading() {
        super.hideLoading()
        loadingContent.value = null
    }
}
