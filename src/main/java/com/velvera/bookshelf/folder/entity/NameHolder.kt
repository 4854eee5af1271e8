/*
 * Carries a single folder name as an immutable value object.
 */
package com.velvera.bookshelf.folder.entity

class FolderEvent(
    val name: String
)
