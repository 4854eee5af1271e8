/*
 * Serializable comic record built on a Book, holding its chapter list and reading position. The
 * chapter and page indexes are mirrored into ReadingProgress under the key CartoonInfo_<title>.
 * save writes the whole object to the disk cache, and load reads it back under the same kind of
 * key.
 */
package com.velvera.comic.entity

import com.blankj.utilcode.util.CacheDiskUtils
import com.velvera.base.core.ReadingProgress
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import java.io.Serializable

class CartoonInfo(
    var source: String?,
    val book: Book,
) : Serializable {
    @Transient
    var site: Site? = null
        get() {
            if (field == null) {
                val bookSource = source?.let { appDb.bookSourceDao.getBookSource(it) }
                field = bookSource?.let(::Site)
            }
            return field
        }

    var chapters: ArrayList<Chapter?>? = null

    var readingChapterIndex = 0
        set(value) {
            // Only a real change writes progress and resets the page to 0, so moving to another
            // chapter starts at its first image.
            if (field != value) {
                field = value
                ReadingProgress
                    .setChapter(
                        prefixKey(title), value
                    )
                readingImageIndex = 0
            }
        }
        // Falls back to the stored progress while no index is set.
        get() {
            // A value of 0 counts as unset, so while the index is 0 every read looks up the stored
            // progress again.
            if (field <= 0) {
                ReadingProgress.getChapter(
                    prefixKey(title)
                )?.let { field = it.toInt() }
            }
            return field
        }

    var readingImageIndex = 0
        set(value) {
            if (field != value) {
                field = value
                ReadingProgress.setPage(
                    prefixKey(title), value
                )
            }
        }

        get() {
            // This uses the same fallback as the chapter index: 0 means look up the stored page.
            if (field <= 0) {
                ReadingProgress
                    .getPage(prefixKey(title))?.let { field = it.toInt() }
            }
            return field
        }

    val title get() = book.name

    val cover get() = book.coverUrl

    val desc get() = book.intro

    val author get() = book.realAuthor

    val category get() = book.kind

    var status: String? = null

    var updateTime: String? = null

    val update get() = book.latestChapterTitle

    companion object {
        private const val serialVersionUID = 7956489775862528297L
        private fun keyOf(result: MergedSearchResult?) = prefixKey(result?.title)
        /**
         * For the title Foo the key is CartoonInfo_Foo, and a null title gives CartoonInfo_null,
         * which all untitled comics share.
         */
        private fun prefixKey(name: String?) = "CartoonInfo_${name}"
        fun save(result: MergedSearchResult?, info: CartoonInfo?) {
            // Nothing is saved until the chapters have been loaded.
            if (info == null || info.chapters == null) return
            val key = keyOf(result)
            ReadingProgress.also {
                it.setChapter(
                    key,
                    info.readingChapterIndex
                )
                it.setPage(key, info.readingImageIndex)
            }
            // The key comes from the search result's title, so it matches the progress keys only
            // when that title equals book.name.
            CacheDiskUtils.getInstance().put(key, info)
        }

        fun load(result: MergedSearchResult?): CartoonInfo? {
            return CacheDiskUtils.getInstance().getSerializable(keyOf(result))?.let {
                (it as? CartoonInfo)?.also { info ->
                    info.chapters?.forEach { chapter -> chapter?.comicName = result?.title }
                }
            }
        }
    }
}
