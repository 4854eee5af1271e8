/*
 * Holds an optional book list for a horizontal row and reports a count capped at four.
 */
package com.velvera.third.recommend

import com.velvera.base.adapter.BaseAdapter
import com.velvera.third.entity.BaseBook

abstract class HorizontalBookAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    private var data: List<BaseBook>? = null

    protected fun getData() = data

    protected fun setData(data: List<BaseBook>?) {
        this.data = data
    }

    // Shows at most four books.
    override fun getItemCount(): Int {
        val size = data?.size ?: 0
        // With six books this returns 4; with null data the size falls back to 0.
        return Math.min(size, 4)
    }
}
