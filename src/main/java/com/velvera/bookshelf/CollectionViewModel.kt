/*
 * Runs the model's collection queries and edits for a screen, each Rx call subscribed on the io
 * scheduler and observed on the main thread. Load, create and delete show loading first and hide
 * it in both onNext and onError. Fetched folder lists are published through the collections
 * LiveData, with null after a failed fetch. A successful create or delete reloads with sync on, so
 * the fresh list is then written back through updateCollections.
 */
package com.velvera.bookshelf

import androidx.lifecycle.MutableLiveData
import background.BackgroundSchedulers
import com.blankj.utilcode.util.ToastUtils
import com.velvera.base.vm.BaseViewModel
import com.velvera.bookshelf.folder.entity.FolderInfo
import rx.Observer
import mainthread.MainThreadSchedulers

/**
 * 收藏VM
 */
class CollectionViewModel(private val collectionModel: CollectionModel) :
    BaseViewModel<CollectionModel>() {
    /**
     * Created on first access; observers must handle null, since a failed fetch sets it, as well
     * as an empty list.
     */
    val collections: MutableLiveData<List<FolderInfo>?> by lazy {
        MutableLiveData<List<FolderInfo>?>()
    }

    /**
     * When sync is true, a successful fetch also hands the same list to syncCollections; create
     * and delete both pass true.
     */
    fun loadCollections(sync: Boolean = false) {
        showLoading()
        val execute = collectionModel.fetchCollections()
        execute?.subscribeOn(BackgroundSchedulers.io())?.observeOn(MainThreadSchedulers.mainThread())?.subscribe(object : Observer<List<FolderInfo>?> {
                override fun onNext(folders: List<FolderInfo>?) {
                    hideLoading()
                    // setValue is allowed here because observeOn delivers onNext on the main
                    // thread.
                    collections.setValue(folders)
                    if (sync) {
                        syncCollections(folders)
                    }
                }

                override fun onError(e: Throwable?) {
                    hideLoading()
                    collections.setValue(null)
                }

                override fun onCompleted() {}
            })
    }

    fun createCollection(name: String, folderInfos: List<FolderInfo>?) {
        showLoading()
        val execute = collectionModel.insertCollection(name, folderInfos)
        execute?.subscribeOn(BackgroundSchedulers.io())?.observeOn(MainThreadSchedulers.mainThread())?.subscribe(object : Observer<Boolean?> {
                override fun onNext(aBoolean: Boolean?) {
                    hideLoading()
                    // The Boolean result is not checked, so a false result still triggers the
                    // reload.
                    loadCollections(true)
                }

                override fun onError(e: Throwable?) {
                    hideLoading()
                }

                override fun onCompleted() {}
            })
    }

    fun deleteCollection(folderInfos: List<FolderInfo>?) {
        showLoading()
        val execute = collectionModel.deleteCollections(folderInfos)
        execute?.subscribeOn(BackgroundSchedulers.io())?.observeOn(MainThreadSchedulers.mainThread())?.subscribe(object : Observer<Boolean?> {
                override fun onNext(aBoolean: Boolean?) {
                    hideLoading()
                    ToastUtils.showShort("删除成功")
                    loadCollections(true)
                }

                override fun onError(e: Throwable?) {
                    hideLoading()
                    ToastUtils.showShort("删除失败")
                }

                override fun onCompleted() {}
            })
    }

    /**
     * 同步收藏夹
     */
    fun syncCollections(folderInfos: List<FolderInfo>?) {
        // A null or empty list returns before updateCollections is called, so an empty fetch
        // writes nothing back.
        if (null == folderInfos || folderInfos.isEmpty()) return
        val execute = collectionModel.updateCollections(folderInfos)
        execute?.subscribeOn(BackgroundSchedulers.io())?.observeOn(MainThreadSchedulers.mainThread())?.subscribe(object : Observer<Boolean?> {
                override fun onNext(aBoolean: Boolean?) {}
                override fun onError(e: Throwable?) {}
                override fun onCompleted() {}
            })
    }

    /**
     * Hands back the injected model instead of building a new one.
     */
    override fun createModel(): CollectionModel {
        return collectionModel
    }
}
