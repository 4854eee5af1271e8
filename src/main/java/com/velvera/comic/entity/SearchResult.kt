package com.velvera.comic.entity

import com.velvera.base.util.removeSpaces
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import java.io.Serializable

class SearchResult {
    /**
     * Lazily created on first access and never replaced, so callers add results to this same list.
     */
    val items: ArrayList<Item> by lazy { ArrayList() }
    var keyword: String? = null
        private set


    /**
     * Wraps one SearchBook found from the source named by source. The book's fields are exposed
     * read-only.
     */
    class Item(val source: String?, val book: SearchBook) : Serializable, Comparable<Item> {
        companion object {
            private const val serialVersionUID = -54L
        }

        val title: String?
            get() = book.name
        val cover: String?
            get() = book.coverUrl
        val desc: String?
            get() = book.intro
        val update: String?
            get() = book.latestChapterTitle
        val category: String?
            get() = book.kind
        val url: String?
            get() = book.bookUrl
        val author: String?
            get() = book.author

        /**
         * Computed from title on first read and cached. If the cleaned title is empty, it is
         * recomputed on every read.
         */
        var nameNoBlank: String? = null
            get() {
                if (field.isNullOrEmpty()) field = removeSpaces(title)
                return field
            }
            private set
        var updateTime: String? = null
            private set
        /**
         * Excluded from Java serialization. On first read it looks up the book source in the
         * database. A null source or missing entry leaves it null, so the query repeats on later
         * reads.
         */
        @Transient
        var site: Site? = null
            get() {
                if (field == null) {
                    field =
                        if (source != null) {
                            appDb.bookSourceDao.getBookSource(source)?.run { Site(this) }
                        } else {
                            null
                        }
                }
                return field
            }

        /**
         * Equality uses url alone, so the same book from two sources counts as a duplicate; two
         * items with null url are also equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else if (javaClass != other?.javaClass) false
            else if (url != (other as Item).url) false
            else true
        }

        override fun hashCode(): Int {
            return url?.hashCode() ?: 0
        }

        /**
         * Items whose site is null sort after those with a site, e.g. [null, A] orders as [A,
         * null]. Reading site may hit the database.
         */
        override fun compareTo(other: Item): Int {
            if (this.site == null) return if (other.site == null) 0 else 1
            if (other.site == null) return -1
            return this.site!!.compareTo(other.site!!)
        }
    }
}
