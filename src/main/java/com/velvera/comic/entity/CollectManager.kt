/*
 * Keeps the user's collection of Comic entries in memory, loaded once from the disk cache key
 * "cartoonCollection" as JSON and written back whole after changes. Lookups tie a search result to
 * an entry by comparing its title with title2. Merging pairs incoming items with existing ones by
 * equality, refreshing matches and appending the rest. Titles in newAdd get a fresh watch time
 * when appended, and the set is emptied after every merge. countUpdated pairs the update list with
 * the collection by position, so both must be in the same order.
 */
package com.velvera.comic.entity

import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.reflect.TypeToken
import com.velvera.base.net.GsonHelper
import com.velvera.base.util.Time
import com.velvera.bookshelf.folder.entity.Folder
import com.velvera.bookshelf.folder.entity.FolderInfo

object CollectManager {
    val newAdd by lazy { HashSet<String>() }

    /**
     * Built on first access; a missing, empty or unparseable cache value yields an empty list.
     */
    val collections by lazy {
        val datas = ArrayList<Comic>()
        try {
            val value = CacheDiskUtils.getInstance().getString("cartoonCollection")
            if (!value.isNullOrEmpty()) {
                val ds =
                    GsonHelper.getGson().fromJson<List<Comic>>(
                        value,
                        object : TypeToken<List<Comic>>() {}.type
                    )
                if (!ds.isNullOrEmpty()) {
                    datas.addAll(ds)
                }
            }
        } catch (throwable: Throwable) {
            // A broken cache entry leaves the collection empty
        }
        datas
    }


    /**
     * Serializes the entire list each call, so cost grows with the collection size.
     */
    private fun saveCollections() {
        CacheDiskUtils.getInstance().put("cartoonCollection", GsonHelper.getGson().toJson(collections))
    }

    fun addCollection(result: MergedSearchResult?, chapter: String?) {
        // Without a matching entry nothing is changed or saved, so this never creates a new entry.
        val collect = findCollection(result) ?: return
        collect.lastWatchChapter = chapter
        collect.lastWatchTime = Time.getCurrentTime()
        // The cover is taken from the result only when no image is stored yet.
        if (collect.img.isNullOrEmpty()) {
            collect.img = result?.cover
            collect.loadImage()
        }
        saveCollections()
    }

    fun findCollection(result: MergedSearchResult?): Comic? {
        result ?: return null
        // Only title2 is compared; with duplicate titles the first entry wins.
        val collect = collections.find { it.title2 == result.title }
        return collect
    }

    fun delete(ids: Collection<String>?) {
        ids ?: return
        // Ids with no matching entry are skipped.
        val remove =
            ids.mapNotNull { id -> collections.find { it.id == id } }
        collections.removeAll(remove)
        saveCollections()
    }

    fun mergeCollections(update: List<Comic>?, folderMap: HashMap<String, String>?) {
        update ?: return
        val items = update.filterNotNull()
        for (collect in items) {
            // Known items are refreshed in place, unknown ones are appended
            val c = collections.getOrNull(collections.indexOf(collect))
            if (c != null) {
                c.loadImage()
                c.id = collect.id
                // The incoming title2 goes into title3 while the stored title2 stays unchanged.
                c.title3 = collect.title2
                c.author = collect.author
            } else {
                collect.loadImage()
                if (newAdd.contains(collect.title2)) {
                    collect.lastWatchTime = Time.getCurrentTime()
                }
                collect.folder = folderMap?.get(collect.id)
                collections.add(collect)
            }
        }
        newAdd.clear()
        saveCollections()
    }

    /**
     * Deletes files on disk, hence the worker-thread requirement.
     */
    @WorkerThread
    fun deleteCachedImages(list: List<FolderInfo>?) {
        list ?: return
        for (value in list) {
            val item = value as? Comic
            if (item != null) {
                val info: CartoonInfo? = CartoonInfo.load(MergedSearchResult(item.title2.orEmpty()))
                info?.chapters?.forEach { chapter ->
                    chapter?.images?.forEach { url ->
                        FileUtils.delete(Image.getUrlFile(url))
                    }
                }
                FileUtils.delete(Image.getDirPath(item.title2))
            }
        }
    }

    fun countUpdated(update: List<UpdateStatus>?): Int {
        var count = 0
        // With three entries and two updates, the third gets a null newStatus and is not counted.
        collections.forEachIndexed { i, collect ->
            collect.newStatus = update?.getOrNull(i)?.updateStatus
            if (!collect.newStatus.isNullOrEmpty() && collect.localStatus != collect.newStatus) {
                count++
            }
        }
        saveCollections()
        return count
    }

    fun updateLocalStatus(info: Comic?) {
        info ?: return
        if (!info.newStatus.isNullOrEmpty()) {
            info.localStatus = info.newStatus
            saveCollections()
        }
    }

    fun setFolderTag(tag: String?, info: List<FolderInfo>?) {
        info ?: return
        for (folder in info) {
            if (folder is Comic) {
                folder.folder = tag
            } else if (folder is Folder) {
                // For a Folder, the tag is written to the title of each contained book.
                folder.books.forEach { it.title = tag }
            }
        }
        saveCollections()
    }

    fun setMissingField(result: MergedSearchResult?, updateStatus: String?) {
        val collect = findCollection(result) ?: return
        // An existing localStatus is never overwritten here.
        if (collect.localStatus.isNullOrEmpty()) {
            collect.localStatus = updateStatus
            saveCollections()
        }
    }
}
