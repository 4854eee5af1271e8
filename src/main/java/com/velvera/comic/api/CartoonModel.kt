/*
 * Wraps two lazily created Retrofit services in Rx observables for a comic collection screen:
 * encryptApi comes from getRetrofit, api from getGsonRetrofit. Most methods subscribe on the
 * background io scheduler and deliver on the main thread, but removeCollections and
 * fetchSourceData return the raw observable, so the caller must choose threads. getCollection
 * reads or merges the collection held by CollectManager and hands the list to groupByFolder.
 * getItemFolderMap builds the item-to-folder map whose type matches the itemFolderMap argument of
 * getCollection.
 */
package com.velvera.comic.api

import background.BackgroundSchedulers
import com.velvera.base.net.GsonHelper
import com.velvera.base.net.Response
import com.velvera.base.util.ConfigStore
import com.velvera.bookshelf.folder.entity.Folder
import com.velvera.bookshelf.folder.entity.FolderInfo
import com.velvera.comic.entity.Comic
import com.velvera.comic.entity.CollectManager
import com.velvera.net.retrofit.RetrofitProvider
import mainthread.MainThreadSchedulers
import model.BaseModel
import rx.Observable
import rx.Subscriber

object CartoonModel : BaseModel() {

    private val encryptApi by lazy {
        RetrofitProvider.getRetrofit().create(ComicApi::class.java)
    }

    private val api by lazy {
        RetrofitProvider.getGsonRetrofit().create(RecommendService::class.java)
    }

    /**
     * When no observer is passed, the default subscriber ignores every result and error.
     */
    fun getCollection(
        isCollected: Boolean = false,
        itemFolderMap: HashMap<String, String>? = null,
        observer: Subscriber<List<FolderInfo>> = object : Subscriber<List<FolderInfo>>() {
            override fun onNext(t: List<FolderInfo>?) {

            }

            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {

            }
        }
    ) {
        (if (isCollected) Observable.just(CollectManager.collections) else {
            // A server response that is ok is merged into CollectManager using itemFolderMap. In
            // every case the local CollectManager.collections list is emitted, so a failed
            // response still yields the local list.
            encryptApi.showCollection(ConfigStore.getDeviceId())?.map { data ->
                if (data != null && data.isOk()) CollectManager.mergeCollections(data.getData(), itemFolderMap)
                CollectManager.collections
            }
        })?.map { list -> groupByFolder(list) }?.subscribeOn(BackgroundSchedulers.io())?.observeOn(MainThreadSchedulers.mainThread())?.subscribe(observer)
    }

    // Items without a folder stay at the top level; the others are grouped into folders by name.
    private fun groupByFolder(list: List<Comic>): List<FolderInfo> {
        val result = mutableListOf<FolderInfo>()
        val folderMap = HashMap<String, Folder>()
        for (item in list) {

            val folderName = item.folder

            if (folderName.isNullOrEmpty()) {
                result.add(item)
                continue
            }

            // Example: A (folder "x"), B (no folder), C (folder "x") gives [B, Folder("x", [A,
            // C])] before sorting.
            var folder = folderMap[folderName]

            if (folder == null) {
                folder = Folder(folderName, arrayListOf())
                folderMap[folderName] = folder
            }

            folder.books.add(item)
        }

        // HashMap values have no defined order, so the final order comes from Folder.sortBooks.
        result.addAll(folderMap.values)

        return Folder.sortBooks(result)
    }

    /**
     * The ids are sent as one JSON array string, and no schedulers are set here.
     */
    fun removeCollections(ids: Collection<String>) = encryptApi.deleteCollection(ConfigStore.getDeviceId(), GsonHelper.getGson().toJson(ids))

    /**
     * Requests one past the stored source version, so a stored version of 4 asks for 5.
     */
    fun fetchSourceData() = encryptApi.getBookSourceData(ConfigStore.getChannel(), ConfigStore.getAppVersionName(), UpdateSource.getSourceVersion() + 1)

    fun getItemFolderMap() = encryptApi.showGroupCollect()?.map { groupItems(it) }?.subscribeOn(BackgroundSchedulers.io())?.observeOn(MainThreadSchedulers.mainThread())

    /**
     * Returns null for a null or failed response. Otherwise it maps each item to its folder's
     * name, with a null name stored as an empty string. An item listed in two folders keeps the
     * name of the later folder.
     */
    private fun groupItems(response: Response<List<com.velvera.comic.entity.Folder>>?): HashMap<String, String>? {
        if (response == null || !response.isOk()) return null
        val map = HashMap<String, String>()
        response.getData()?.forEach { folder ->
            folder.items?.forEach { item ->
                map[item] = folder.name.orEmpty()
            }
        }
        return map
    }

    // The first parameter of syncGroup keeps its default value.
    fun saveFolders(folders: List<com.velvera.comic.entity.Folder>) = encryptApi.syncGroup(data = GsonHelper.getGson().toJson(folders))?.subscribeOn(BackgroundSchedulers.io())?.observeOn(MainThreadSchedulers.mainThread())

    fun submitParams(params: Map<String, String>) = encryptApi.addCollection(params)?.subscribeOn(BackgroundSchedulers.io())?.observeOn(MainThreadSchedulers.mainThread())

    fun fetchComicInfo(id: String?, source: String?) = encryptApi.pullComicDetails(id ?: "", source ?: "")?.subscribeOn(BackgroundSchedulers.io())?.observeOn(MainThreadSchedulers.mainThread())

    fun fetchStringList() = encryptApi.getHotSearch()?.subscribeOn(BackgroundSchedulers.io())?.observeOn(MainThreadSchedulers.mainThread())

    fun fetchDefaultSource() = encryptApi.getDefaultSource(ConfigStore.getChannel(), ConfigStore.getAppVersionName())
        .subscribeOn(BackgroundSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())

    /**
     * Works like fetchSourceData, but uses the secondary version counter and has schedulers
     * applied.
     */
    fun fetchSecondarySourceData() = encryptApi.getBookSourceDataAll(ConfigStore.getChannel(), ConfigStore.getAppVersionName(), UpdateSource.getSecondarySourceVersion() + 1)
        .subscribeOn(BackgroundSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())

    fun searchRecommend(keyword: String) =
        api.fetchRecommendWords(mapOf("cmd" to "101", "param" to keyword)).subscribeOn(BackgroundSchedulers.io()).observeOn(MainThreadSchedulers.mainThread())

    /**
     * Wrapping the list in just and flatMap makes the title/author mapping and JSON encoding run
     * on the io scheduler, not on the caller's thread. Two comics become a JSON array of two
     * objects.
     */
    fun checkUpdate(collections: List<Comic>) = Observable
        .just(collections)
        .flatMap {
            val data = it.map { item ->
                mapOf("title" to item.title, "author" to item.author)
            }
            encryptApi.fetchUpdates(GsonHelper.getGson().toJson(data))
        }
        .subscribeOn(BackgroundSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())
}
