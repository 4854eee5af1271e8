/*
 * Groups BookItems under a name as one FolderInfo entry whose count is the list size and whose
 * cache size is always zero. Reading the lazy lastWatchTime sorts the shared books list in place,
 * so code that reads the list afterwards sees it newest first. The value is computed only once and
 * ignores later changes to the list. bindCovers takes its covers from the first four books in list
 * order.
 */
package com.velvera.bookshelf.folder.entity

import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.loadCover
import com.velvera.base.util.loadImage
import com.velvera.bookshelf.R

class Folder(val name: String, val books: ArrayList<BookItem>) : FolderInfo {

    private var isChecked = false

    override var isCheck: Boolean
        get() = isChecked
        set(value) {
            isChecked = value
        }

    override val cacheSize: Long
        get() = 0

    override val count: Int
        get() = books.size

    // Sorts the books in place, newest first, and takes the newest watch time
    val lastWatchTime by lazy {
        // An empty folder yields 0.
        var time = 0L
        books.sortByDescending { it.lastWatchTime }
        books.firstOrNull()?.let {
            time = it.lastWatchTime
        }
        return@lazy time
    }

    fun hasCheckedBook(): Boolean {
        books.forEach {
            if (it.isSelected) return true
        }
        return false
    }

    fun bindCovers(holder: BaseAdapter.BaseViewHolder) {
        // Slots with no book get loadImage with an empty string, for example slots 3 and 4 in a
        // folder of two books.
        coverIds.forEachIndexed { index, i ->
            val book = books.getOrNull(index)
            if (book == null) {
                holder.getImageView(i)?.apply {
                    loadImage("")
                }
            } else {
                holder.getImageView(i)?.apply {
                    loadCover(book.cover1, book.title, book.cover2)
                }
            }
        }
    }

    fun getSummary() :String{
        // With 3 of 10 books selected this returns "3部更新", and with none it returns "共10部".
        var count = 0
        books.forEachIndexed { index, book ->
            if (book.isSelected){
                count++
            }
        }
        return if (count>0){
            "${count}部更新"
        }else{
            "共${books.size}部"
        }
    }

    companion object {
        private val coverIds = arrayOf(
            R.id.ivCover1,
            R.id.ivCover2,
            R.id.ivCover3,
            R.id.ivCover4
        )

        fun <Item : FolderInfo> sortBooks(list: Collection<Item>): List<Item> {
            // Returns a new list with the newest first. A Folder's key sorts its books as a side
            // effect, and entries that are neither a Folder nor a BookItem rank as 0.
            return list.sortedByDescending {
                when (it) {
                    is Folder -> {
                        it.lastWatchTime
                    }
                    is BookItem -> {
                        it.lastWatchTime
                    }
                    else -> {
                        0L
                    }
                }
            }
        }
    }
}
