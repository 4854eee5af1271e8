/*
 * Abstract adapter over a growing BaseBook list; a click hands the book to searchBook only if the
 * application object implements BookSearchTarget.
 */
package com.velvera.third.rank

import com.blankj.utilcode.util.Utils
import com.velvera.base.adapter.BaseAdapter
import com.velvera.third.BookSearchTarget
import com.velvera.third.entity.BaseBook

abstract class RankBookAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {
    val books by lazy {
        ArrayList<BaseBook>()
    }

    init {
        setOnItemClickListener { _, i ->
            val book = books.getOrNull(i)
            if (book != null) {
                val app = Utils.getApp()
                val target = app as? BookSearchTarget
                target?.searchBook(book)
            }
        }
    }

    override fun getItemCount(): Int {
        return books.size
    }

    /**
     * Appends instead of replacing, so repeated calls accumulate until clear empties the list.
     */
    fun addAll(newData: List<BaseBook>) {
        books.addAll(newData)
        notifyDataChanged()
    }

    fun clear() {
        books.clear()
        notifyDataChanged()
    }
}
