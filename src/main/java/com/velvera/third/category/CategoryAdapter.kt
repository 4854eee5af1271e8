/*
 * Adapter whose item count follows its ClassItem list; assigning the list recomputes cover and
 * count flags from the first item and then redraws.
 */
package com.velvera.third.category

import com.velvera.base.adapter.BaseAdapter
import com.velvera.third.entity.ClassItem

abstract class CategoryAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {


    var coverVisible = false
        private set

    private var hasItems = false

    override fun getItemCount(): Int = data?.size ?: 0

    // Flags are derived from the first item of the list
    var data: List<ClassItem>? = null
        set(value) {
            field = value
            coverVisible = !value?.firstOrNull()?.cover.isNullOrEmpty()
            // A null list, an empty list or a null count all give false.
            hasItems = (value?.firstOrNull()?.count ?: 0) > 0
            notifyDataChanged()
        }
}
