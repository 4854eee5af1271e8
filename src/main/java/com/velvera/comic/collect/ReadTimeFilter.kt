/*
 * Holds one read-time bucket: its type key, the items in it and their summed count. title and
 * listTitle map the type key to display labels once, on first access, and are blank for
 * unrecognized types.
 */
package com.velvera.comic.collect

import com.velvera.bookshelf.folder.entity.FolderInfo

class ReadTimeFilter(
    val type: String,
    val list: List<FolderInfo>,
    val count: Int
) {
    val title: String by lazy {
        when (type) {
            "all" -> "筛选"
            "oneWeekAgo" -> "一周前"
            "halfMonthAgo" -> "半月前"
            "oneMonthAgo" -> "一月前"
            "halfYearAgo" -> "半年前"
            else -> ""
        }
    }

    val listTitle: String by lazy {
        when (type) {
            "all" -> "全部"
            "oneWeekAgo" -> "一周前看过"
            "halfMonthAgo" -> "半月前看过"
            "oneMonthAgo" -> "一月前看过"
            "halfYearAgo" -> "半年前看过"
            else -> ""
        }
    }

    companion object {}
}
