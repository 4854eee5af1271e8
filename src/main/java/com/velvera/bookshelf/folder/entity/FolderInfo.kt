package com.velvera.bookshelf.folder.entity

/**
 * Shared shape of shelf entries: check state, item count and cache size.
 */
interface FolderInfo {
    var isCheck: Boolean
    val count: Int
    val cacheSize: Long
}
