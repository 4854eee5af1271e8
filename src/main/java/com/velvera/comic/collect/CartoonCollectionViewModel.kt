/*
 * Publishes comic collection folders and their update statuses to observers through two lazily
 * created LiveData fields, filled by RxJava subscriptions to CartoonModel. loadStatus chains two
 * requests, feeding the fetched folder map into fetchCollections, which can also be called on its
 * own. Update checks run separately against CollectManager.collections, and failures post null.
 */
package com.velvera.comic.collect

import androidx.lifecycle.MutableLiveData
import com.velvera.base.net.ResultSubscriber
import com.velvera.base.vm.BaseViewModel
import com.velvera.bookshelf.folder.entity.FolderInfo
import com.velvera.comic.api.CartoonModel
import com.velvera.comic.entity.CollectManager
import com.velvera.comic.entity.UpdateStatus
import rx.Observer
import rx.Subscriber

class CartoonCollectionViewModel : BaseViewModel<CartoonModel>() {
    val collections by lazy { MutableLiveData<List<FolderInfo>>() }
    val updateStatus by lazy { MutableLiveData<List<UpdateStatus>>() }

    // Loads the folder map first, then fetches collections with it (or without it on error).
    fun loadStatus() {
        // If getItemFolderMap returns null, the safe call skips subscribing, so no collection
        // fetch happens at all.
        model.getItemFolderMap()
            ?.subscribe(object : Observer<HashMap<String, String>?> {
                override fun onNext(map: HashMap<String, String>?) {
                    fetchCollections(map = map)
                }

                override fun onError(e: Throwable?) {
                    fetchCollections()
                }

                override fun onCompleted() {}
            })
    }

    /**
     * Both arguments go straight to the model; the defaults mean no refresh and no folder map.
     */
    fun fetchCollections(refresh: Boolean = false, map: HashMap<String, String>? = null) {
        model.getCollection(refresh, map, object : Subscriber<List<FolderInfo>>() {
            override fun onNext(list: List<FolderInfo>?) {
                collections.value = list
            }

            override fun onError(e: Throwable) {
                // Null tells observers the load failed, as distinct from an empty list.
                collections.value = null
            }

            override fun onCompleted() {}
        })
    }

    fun loadUpdateStatus() {
        model.checkUpdate(CollectManager.collections)
            .subscribe(object : ResultSubscriber<List<UpdateStatus>>() {
                override fun onSuccess(result: List<UpdateStatus>?) {
                    updateStatus.value = result
                }

                override fun onFailure(e: Throwable) {
                    updateStatus.value = null
                }

            })

    }

    /**
     * Supplies the CartoonModel object itself rather than a new instance.
     */
    override fun createModel() = CartoonModel
}
