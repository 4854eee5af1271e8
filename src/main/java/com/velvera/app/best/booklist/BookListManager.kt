/*
 * Keeps user-defined book lists in memory and persists them as JSON in the disk cache under one
 * key, which is read once on first access. Each add or remove rewrites the whole list.
 */
package com.velvera.app.best.booklist

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.velvera.base.net.GsonHelper

/**
 * 自定义书单管理器
 */
object BookListManager {

    /**
     * Missing, null or unparsable cached data yields an empty list.
     */
    val bookList: ArrayList<BookListItem> by lazy {
        try {
            ArrayList(
                GsonUtils.fromJson<List<BookListItem>>(
                    CacheDiskUtils.getInstance()
                        .getString("BookListManager.bookList"),
                    GsonUtils.getListType(BookListItem::class.java)
                ) ?: return@lazy arrayListOf()
            )
        } catch (e: Exception) {
            arrayListOf<BookListItem>()
        }
    }

    /**
     * 移除一条 自定义的书单
     * @param url 书单链接
     * */
    fun removeBookList(url: String?) {
        // Compares against name, which addBookList fills from its name argument, and removes all
        // matching entries.
        bookList.removeAll { it.name == url }
        save()
    }

    /**
     * 添加一条 自定义的书单
     * */
    fun addBookList(description: String?, name: String?) {
        // Index 0 puts the newest entry first.
        bookList.add(0, BookListItem().apply {
            this.description = description
            this.name = name
        })
        save()
    }

    /** Writes the whole list to the disk cache, which the next start reads. */
    fun save() {
        CacheDiskUtils.getInstance().put("BookListManager.bookList", GsonHelper.getGson().toJson(bookList))
    }
}
