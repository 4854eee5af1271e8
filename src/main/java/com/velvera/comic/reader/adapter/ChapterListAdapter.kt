/*
 * Lists the chapters of the current CartoonInfo, optionally in reverse order, by mapping each
 * displayed position to an index in the chapter list. Subclasses supply the views.
 */
package com.velvera.comic.reader.adapter

import android.widget.BaseAdapter
import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.Chapter

abstract class ChapterListAdapter : BaseAdapter() {

    var cartoonInfo: CartoonInfo? = null
        set(info) {
            field = info
            notifyDataSetChanged()
        }
    private var reversed: Boolean = false

    fun getChapterAt(position : Int) : Chapter?{
        return (getItem(position) as? Chapter)
    }

    var isReversed: Boolean
        get() = reversed
        set(reverse) {
            // Refreshes only when the order actually changes.
            if (reversed == reverse) return
            reversed = reverse
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return cartoonInfo?.chapters?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return cartoonInfo?.chapters?.elementAtOrNull(getActualPosition(position))
    }

    override fun getItemId(position: Int): Long {
        // The id follows the chapter's index in the list, not the displayed row.
        return getActualPosition(position).toLong()
    }

    protected fun getActualPosition(position: Int): Int {
        // With 20 chapters reversed, position 0 maps to 19 and position 19 maps to 0.
        return if (reversed) count - position - 1 else position
    }
}
