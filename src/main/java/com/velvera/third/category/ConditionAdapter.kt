/*
 * Holds a replaceable list of filter items for subclasses to bind. setData swaps the list and
 * redraws it, and a null list counts as zero items.
 */
package com.velvera.third.category

import app.book.data.CategoryFilterItem
import com.velvera.base.adapter.BaseAdapter

abstract class ConditionAdapter(protected val listener: ItemCallback) :
    BaseAdapter<BaseAdapter.BaseViewHolder>() {

    private var items: List<CategoryFilterItem>? = null

    override fun getItemCount(): Int = items?.size ?: 0

    val data: List<CategoryFilterItem>?
        get() = items

    fun setData(items: List<CategoryFilterItem>?) {
        this.items = items
        notifyDataChanged()
    }

}
