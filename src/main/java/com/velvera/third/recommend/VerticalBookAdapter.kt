/*
 * Holds books for a vertical list and can cap the rows shown. A tapped book goes to the
 * application object when that object implements BookSearchTarget.
 */
package com.velvera.third.recommend

import com.blankj.utilcode.util.Utils
import com.velvera.base.adapter.BaseAdapter
import com.velvera.third.BookSearchTarget
import com.velvera.third.entity.BaseBook

import kotlin.math.min

abstract class VerticalBookAdapter constructor(
        /** 最多显示三本书 */
        protected val limited: Boolean
) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    val books by lazy {
        arrayListOf<BaseBook>()
    }

    init {
        setOnItemClickListener { _, position ->
            val book = books.getOrNull(position)
            if (book != null) {
                val res = Utils.getApp() as? BookSearchTarget
                res?.searchBook(book)
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: with limited set, five books give min(3, 5) = 3 rows and two books give 2.
        return if (limited) {
            min(3, books.size)
        } else {
            books.size
        }
    }
}
