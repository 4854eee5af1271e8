package com.velvera.third.category

import com.velvera.base.adapter.BaseAdapter

abstract class ConditionAdapter(protected val listener: ItemCallback) :
    BaseAdapter<BaseAdapter.BaseViewHolder>() {

    private var items: List<CategoryInfo.CategoryFilterItem>? = null

    override fun getItemCount(): Int = items?.size ?: 0

    val data: List<CategoryInfo.CategoryFilterItem>?
        get() = items

    /**
     * Stores the given list as is; null gives zero items, and every call redraws everything.
     */
    fun setData(items: List<CategoryInfo.CategoryFilterItem>?) {
        this.items = items
        notifyDataChanged()
    }

}
