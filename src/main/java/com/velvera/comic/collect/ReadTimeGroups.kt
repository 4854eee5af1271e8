/*
 * Sorts a bookshelf's books into read-time buckets and searches them by keyword. groupByReadTime
 * expands folders into their books and files each book by how long ago it was last watched.
 * filterByReadTimeType returns one of those buckets, or a keyword search over the same expanded
 * books when a keyword is given. Results hold only BookItem entries, never Folder entries.
 */
package com.velvera.comic.collect

import com.velvera.base.util.Time
import com.velvera.base.util.toUpperCharList
import com.velvera.bookshelf.folder.entity.BookItem
import com.velvera.bookshelf.folder.entity.Folder
import com.velvera.bookshelf.folder.entity.FolderInfo

fun List<FolderInfo>?.groupByReadTime(): List<ReadTimeFilter> {
    // Read once so every age check compares against the same instant; the thresholds below are in
    // milliseconds.
    val currentTime = Time.getCurrentTime()
    val itemsListAll = mutableListOf<FolderInfo>()
    val itemsListOneWeekAgo = mutableListOf<FolderInfo>()
    val itemsListHalfMonthAgo = mutableListOf<FolderInfo>()
    val itemsListOneMonthAgo = mutableListOf<FolderInfo>()
    val itemsListHalfYearAgo = mutableListOf<FolderInfo>()

    fun BookItem.isOlderThanOneWeek(): Boolean {
        return currentTime - lastWatchTime > 7 * 24 * 60 * 60 * 1000L
    }

    fun BookItem.isOlderThanHalfMonth(): Boolean {
        return currentTime - lastWatchTime > 15 * 24 * 60 * 60 * 1000L
    }

    fun BookItem.isOlderThanOneMonth(): Boolean {
        return currentTime - lastWatchTime > 30 * 24 * 60 * 60 * 1000L
    }

    fun BookItem.isOlderThanHalfYear(): Boolean {
        // Half a year is taken as 182 days; every check is strict, so a book exactly at a
        // threshold falls into the younger bucket.
        return currentTime - lastWatchTime > 182 * 24 * 60 * 60 * 1000L
    }

    // Each book goes into the oldest bucket it qualifies for
    this?.forEach {
        if (it is BookItem) {
            itemsListAll.add(it)
            // For example, a book last watched 20 days ago fails the 182- and 30-day checks and
            // lands in halfMonthAgo; one watched within 7 days lands in no age bucket, only in
            // all.
            when {
                it.isOlderThanHalfYear() -> itemsListHalfYearAgo.add(it)
                it.isOlderThanOneMonth() -> itemsListOneMonthAgo.add(it)
                it.isOlderThanHalfMonth() -> itemsListHalfMonthAgo.add(it)
                it.isOlderThanOneWeek() -> itemsListOneWeekAgo.add(it)
            }
        } else if (it is Folder) {
            it.books.forEach { book ->
                itemsListAll.add(book)
                when {
                    book.isOlderThanHalfYear() -> itemsListHalfYearAgo.add(book)
                    book.isOlderThanOneMonth() -> itemsListOneMonthAgo.add(book)
                    book.isOlderThanHalfMonth() -> itemsListHalfMonthAgo.add(book)
                    book.isOlderThanOneWeek() -> itemsListOneWeekAgo.add(book)
                }
            }
        }
    }

    // A null receiver yields all five filters with empty lists and zero counts.
    return listOf(
        ReadTimeFilter(
            "all",
            itemsListAll,
            itemsListAll.sumOf { it.count }
        ),
        ReadTimeFilter(
            "oneWeekAgo",
            itemsListOneWeekAgo,
            itemsListOneWeekAgo.sumOf { it.count }
        ),
        ReadTimeFilter(
            "halfMonthAgo",
            itemsListHalfMonthAgo,
            itemsListHalfMonthAgo.sumOf { it.count }
        ),
        ReadTimeFilter(
            "oneMonthAgo",
            itemsListOneMonthAgo,
            itemsListOneMonthAgo.sumOf { it.count }
        ),
        ReadTimeFilter(
            "halfYearAgo",
            itemsListHalfYearAgo,
            itemsListHalfYearAgo.sumOf { it.count }
        ),
    )
}

private fun search(book: BookItem, keywords: List<Char>?): Boolean {
    if (keywords.isNullOrEmpty()) return true
    val title = book.title?.toUpperCharList()
    // containsAll ignores order and repeats, so keyword AB matches any title containing both B and
    // A anywhere; title is tried first, then cover2, and a null field just skips its check.
    if (title != null && title.containsAll(keywords)) return true
    val cover = book.cover2?.toUpperCharList()
    if (cover != null && cover.containsAll(keywords)) return true
    return false
}

fun List<FolderInfo>?.filterByReadTimeType(
    keyword: String?,
    readTimeType: String
): List<FolderInfo>? {
    // A non-empty keyword bypasses the read-time buckets and searches every book; otherwise an
    // unknown readTimeType returns null.
    if (!keyword.isNullOrEmpty()) return searchByKeyword(keyword)
    return groupByReadTime()
        .firstOrNull { it.type == readTimeType }?.list
}

private fun List<FolderInfo>?.searchByKeyword(keyword: String?): List<FolderInfo>? {
    // A null or empty receiver is returned unchanged, so the result may be null.
    if (isNullOrEmpty() || keyword.isNullOrEmpty()) return this
    val keywords = keyword.toUpperCharList()
    val list = mutableListOf<FolderInfo>()
    forEach {
        if (it is BookItem) {
            if (search(it, keywords)) list.add(it)
        } else if (it is Folder) {
            val temp = mutableListOf<FolderInfo>()
            it.books.forEach { book ->
                if (search(book, keywords)) temp.add(book)
            }
            list.addAll(temp)
        }
    }
    return list
}
