/*
 * Loads, clears and deletes History records, and publishes the loaded list through one lazily
 * created LiveData. Each operation calls showLoading, runs its work through subscribeMapped, then
 * hides the indicator in onNext or onError. Clearing and deleting both finish by calling
 * loadHistories, so getHistories observers receive the refreshed list.
 */
package com.velvera.comic.history

import androidx.lifecycle.MutableLiveData
import com.velvera.base.util.subscribeMapped
import com.velvera.base.vm.BaseViewModel
import com.velvera.bookshelf.folder.entity.FolderInfo
import com.velvera.comic.entity.History
import model.BaseModel
import rx.Subscriber

class HistoryViewModel : BaseViewModel<BaseModel>() {
    /**
     * Created on first access, so every caller of getHistories gets the same LiveData instance.
     */
    private val historiesLazy = lazy { MutableLiveData<ArrayList<History>>() }

    override fun createModel() = BaseModel.Default

    fun loadHistories() {
        showLoading()
        subscribeMapped("", { History.loadAll() }, object : Subscriber<ArrayList<History>?>() {
            override fun onNext(list: ArrayList<History>?) {
                hideLoading()
                // A null result is posted as it is, so observers must handle null.
                getHistories().value = list
            }

            // On failure only the indicator is hidden, and the previous list stays in the
            // LiveData.
            override fun onError(e: Throwable?) {
                hideLoading()
            }

            override fun onCompleted() {}
        })
    }

    fun getHistories(): MutableLiveData<ArrayList<History>> = historiesLazy.value

    fun clearAll() {
        showLoading()
        subscribeMapped("", { History.clearAll() }, object : Subscriber<Any>() {
            override fun onNext(o: Any?) {
                hideLoading()
                loadHistories()
            }

            override fun onError(e: Throwable?) {
                hideLoading()
            }

            override fun onCompleted() {}
        })
    }

    fun delete(list: List<FolderInfo>?) {
        // Null or empty input returns before showLoading, so History.delete is never called with
        // nothing to delete.
        if (list == null || list.isEmpty()) {
            return
        }
        showLoading()
        subscribeMapped("", { History.delete(list) }, object : Subscriber<Any>() {
            override fun onNext(o: Any?) {
                hideLoading()
                loadHistories()
            }

            override fun onError(e: Throwable?) {
                hideLoading()
            }

            override fun onCompleted() {}
        })
    }

}
