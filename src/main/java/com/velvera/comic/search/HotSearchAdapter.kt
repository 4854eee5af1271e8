/*
 * Shows hot search words nine at a time, rotating through pages. setItems drops null words, cuts
 * the rest into pages of nine with a shorter last page, and shows the next page. pageIndex is not
 * reset, so rotation continues modulo the new page count. For 20 words the pages hold 9, 9 and 2,
 * and successive showNextPage calls show pages 0, 1, 2, 0.
 */
package com.velvera.comic.search

import com.velvera.base.adapter.BaseAdapter
import kotlin.math.min

abstract class HotSearchAdapter :
    BaseAdapter<BaseAdapter.BaseViewHolder>() {
    private var data: List<String>? = null
    fun setData(data: List<String>?) {
        this.data = data
        notifyDataChanged()
    }

    private val pageSize = 9
    private var pageIndex = -1
    private val pageLists: ArrayList<List<String>> by lazy { arrayListOf() }
    fun setItems(words: List<String?>?) {
        pageLists.clear()
        var tmp = arrayListOf<String>()
        words?.let {
            for (w in words) {
                w?.let {
                    tmp.add(w)
                    if (tmp.size == pageSize) {
                        pageLists.add(tmp)
                        tmp = arrayListOf()
                    }
                }
            }
        }
        if (tmp.isNotEmpty()) {
            pageLists.add(tmp)
        }
        showNextPage()
    }

    fun getData() = data
    override fun getItemCount(): Int {
        return min(data?.size ?: 0, pageSize)
    }

    fun showNextPage() {
        val size = pageLists.size
        if (size < 1) return
        pageIndex++
        val list = pageLists.getOrNull(pageIndex % size)
        setData(list)
    }
}
