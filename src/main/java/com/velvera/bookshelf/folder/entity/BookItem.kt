/*
 * Shelf entry for a single book that adds its watch time, selection state, title and two cover
 * values to the FolderInfo fields.
 */
package com.velvera.bookshelf.folder.entity

interface BookItem : FolderInfo {
    val lastWatchTime: Long
    val isSelected: Boolean
    var title: String?
    val cover1: String?
    val cover2: String?
}
