/*
 * Builds, saves and deletes the user's comic collection for an editing screen, with each operation
 * returned as an RxJava Observable. Loading reads the local CollectManager list and groups comics
 * into Folder entries by folder name. Saving folders converts each bookshelf Folder into the comic
 * entity Folder holding only comic ids, then sends it through CartoonModel. Deleting collects
 * comic ids, asks the server first, and clears local records and cached images only after it
 * confirms.
 */
package com.velvera.comic.collect.edit

import com.velvera.bookshelf.CollectionModel
import com.velvera.bookshelf.folder.entity.Folder
import com.velvera.bookshelf.folder.entity.FolderInfo
import com.velvera.comic.api.CartoonModel
import com.velvera.comic.entity.Comic
import com.velvera.comic.entity.CollectManager
import rx.Observable

class EditCollectionModel : CollectionModel() {

    override fun fetchCollections(): Observable<List<FolderInfo>?>? {
        return Observable.just(CollectManager.collections)
                .map {
                    // Items without a folder stay at the top level, the rest are grouped by folder name
                    val data = ArrayList<FolderInfo>()
                    val folders = HashMap<String, Folder>()
                    for (item in CollectManager.collections) {
                        val folderName = item.folder
                        if (folderName.isNullOrEmpty()) {
                            data.add(item)
                            continue
                        }
                        // A folder is created the first time its name is seen, so later comics
                        // with the same name join that same Folder.
                        var folder = folders[folderName]
                        if (folder == null) {
                            folder = Folder(folderName, ArrayList())
                            folders[folderName] = folder
                        }
                        folder.books.add(item)
                    }
                    // HashMap iteration order is not defined, so the folders' order here is
                    // arbitrary until Folder.sortBooks runs.
                    data.addAll(folders.values)
                    Folder.sortBooks(data)
                }
    }

    override fun insertCollection(name: String, list: List<FolderInfo>?): Observable<Boolean?>? {
        return Observable.just(name)
                .map {
                    // Errors thrown by setFolderTag reach subscribers through onError, so true is
                    // emitted only when it returns normally.
                    CollectManager.setFolderTag(name, list)
                    true
                }
    }

    override fun updateCollections(list: List<FolderInfo>): Observable<Boolean?>? {
        return Observable.just(list)
                .flatMap {
                    val folders = ArrayList<com.velvera.comic.entity.Folder>()
                    // Only Folder entries are saved, and only Comic books inside them contribute
                    // ids, so loose top-level comics are left out.
                    for (future in list) {
                        if (future is Folder) {
                            val folder = com.velvera.comic.entity.Folder()
                            folder.name = future.name
                            for (book in future.books) {
                                if (book is Comic)
                                    folder.addItem(book.id)
                            }
                            folders.add(folder)
                        }
                    }
                    CartoonModel.saveFolders(folders)
                }
                .map {
                    // A null server response becomes null rather than false.
                    it?.isOk
                }
    }

    override fun deleteCollections(list: List<FolderInfo>?): Observable<Boolean?>? {
        // A null or empty list emits false at once, without a network call.
        return if (list.isNullOrEmpty()) Observable.just(false)
        else {
            val ids = ArrayList<String>()
            // For example, a single comic "a" plus a folder holding comics "b" and "c" gives ids
            // [a, b, c]; items with a null id are skipped.
            for (info in list) {
                when (info) {
                    is Comic -> info.id?.let { ids.add(it) }
                    is Folder -> info.books.forEach { if (it is Comic) it.id?.let { id -> ids.add(id) } }
                }
            }
            if (ids.isEmpty()) return Observable.just(false)
            CartoonModel.removeCollections(ids)?.map {
                // Local data is removed only when the server reports true, so the local store
                // follows the server.
                if (it?.data == true) {
                    CollectManager.delete(ids)
                    CollectManager.deleteCachedImages(list)
                }
                it?.data
            }?.subscribeOn(background.BackgroundSchedulers.io())
            ?.observeOn(mainthread.MainThreadSchedulers.mainThread())
        }
    }

}
