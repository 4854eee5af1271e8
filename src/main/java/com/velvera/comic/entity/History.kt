/*
 * Keeps a per-title reading history in the disk cache. Each History is serialized under a key
 * built from its space-stripped id, and a separate id list, newest first, records order. record
 * saves an entry and moves its id to the front. loadAll walks that list and skips ids with no
 * stored entry. delete and clearAll also remove cached image files.
 */
package com.velvera.comic.entity

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.FileUtils
import com.velvera.base.util.CacheDirs
import com.velvera.base.util.Time
import com.velvera.base.util.removeSpaces
import com.velvera.bookshelf.folder.entity.FolderInfo

import java.io.Serializable

import kotlin.jvm.Transient

class History(val name: String) : FolderInfo, Serializable {

    /**
     * Used both as the id-list entry and inside the per-entry cache key.
     */
    val id: String
        get() = removeSpaces(name).toString()

    /**
     * 作者
     */
    var author: String? = null
        internal set

    /**
     * 封面
     */
    var image: String? = null
        internal set

    /**
     * 上次看到第几话
     */
    var chapter: String? = null
        internal set

    /**
     * 上次查看时间
     */
    var lastWatchTime: Long = 0
        internal set

    /**
     * A history entry always counts as one item.
     */
    override val count: Int
        get() = 1

    /**
     * 缓存大小
     */
    @Transient
    override var cacheSize = 0L

    /**
     * 是否选中
     */
    @Transient
    override var isCheck: Boolean = false

    companion object {

        private const val serialVersionUID = 5908842996415222155L

        /**
         * 历史记录的标识
         */
        private const val historyKeyId = "Comic-History"

        /**
         * For id X the entry is stored under Comic-History-X, while the id list sits under the
         * bare prefix.
         */
        private fun historyKey(name: String) = "$historyKeyId-$name"

        private fun saveIds(ids: ArrayList<String>) {
            CacheDiskUtils.getInstance().put(historyKeyId, ids)
        }

        private fun loadIds(): ArrayList<String>? {
            val data = CacheDiskUtils.getInstance().getSerializable(historyKeyId)
            // A missing entry or any non-ArrayList value yields null.
            if (data is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                return data as ArrayList<String>
            }
            return null
        }

        private fun loadHistory(name: String): History? {
            val saved = CacheDiskUtils.getInstance().getSerializable(historyKey(name))
            if (saved is History) return saved
            return null
        }

        fun loadAll(): ArrayList<History> {
            val all = arrayListOf<History>()
            val ids = loadIds()
            ids?.forEach { id ->
                val history = loadHistory(id)
                history?.let { all.add(history) }
            }
            return all
        }

        /**
         * 记录观看
         */
        fun record(info: MergedSearchResult?, chapters: CartoonInfo?) {
            val title = info?.title
            val trimmed = removeSpaces(title)
            // Nothing is recorded when the title is null, empty, or empty once spaces are removed.
            if (title.isNullOrEmpty() || trimmed.isNullOrEmpty()) return
            val history = History(title)
            history.author = info!!.author
            history.image = info.cover
            // getOrNull leaves chapter null when the reading index is out of range.
            history.chapter = chapters?.chapters?.getOrNull(chapters.readingChapterIndex)?.title
            history.lastWatchTime = Time.getCurrentTime()
            history.save()
            val id = history.id
            var ids = loadIds()
            // Move-to-front, for example ids [b, a] recording a gives [a, b], with no duplicates.
            if (ids.isNullOrEmpty()) {
                ids = arrayListOf(id)
            } else {
                ids.remove(id)
                ids.add(0, id)
            }
            saveIds(ids)
        }

        fun delete(list: List<FolderInfo>) {
            val ids = loadIds()
            list.forEach {
                // Items that are not History are skipped.
                val history = it as? History ?: return@forEach
                ids?.remove(history.id)
                val info = CartoonInfo.load(MergedSearchResult(history.name))
                // Each chapter is marked uncached and its image files deleted, then the title's
                // image directory goes.
                info?.chapters?.forEach { chapter ->
                    chapter?.cached = false
                    chapter?.images?.forEach { image ->
                        val file = Image.getUrlFile(image)
                        FileUtils.delete(file)
                    }
                }
                val dir = Image.getDirPath(history.name)
                FileUtils.delete(dir)
            }
            // The id list is written back only if one was loaded.
            ids?.let { saveIds(ids) }
        }

        fun clearAll() {
            val ids = arrayListOf<String>()
            saveIds(ids)
            // Per-title entries stay in the cache, but loadAll no longer reaches them.
            FileUtils.delete(CacheDirs.cartoonDir)
        }
    }

    /**
     * Overwrites any earlier entry with the same id.
     */
    fun save() {
        CacheDiskUtils.getInstance().put(historyKey(id), this)
    }
}
