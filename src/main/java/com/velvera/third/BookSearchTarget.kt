/*
 * Declares the file identifier the app supplies and a default search that routes a book title to
 * the plugin matching its module.
 */
package com.velvera.third

import com.velvera.base.core.Modules
import com.velvera.third.entity.BaseBook

/**
 * 基础整体框架定义了需要实现的接口.
 */
interface BookSearchTarget {
    /**
     * 用于查找 [com.velvera.base.bean.StaticFile] 的标识
     */
    val fileUrl: String

    /** 按书籍模块分发搜索 */
    fun searchBook(book: BaseBook) {
        // Unmatched modules, null included, fall to the comic plugin.
        when (book.module) {
            "novel" -> {
                book.title?.let { Modules.novelPlugin?.search(4, it) }
            }
            "video" -> {
                book.title?.let { Modules.tvPlugin?.search(4, it) }
            }
            else -> {
                book.title?.let { Modules.comicPlugin?.search(4, it) }
            }
        }
    }
}
