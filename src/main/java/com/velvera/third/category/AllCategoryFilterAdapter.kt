/*
 * Base adapter for one row of filter options, sized from the row's list. A click stores the tapped
 * node as the row's selected node, redraws, and reports the row value and node to the callback.
 */
package com.velvera.third.category

import app.book.data.CategoryFilterItem
import com.velvera.base.adapter.BaseAdapter

abstract class AllCategoryFilterAdapter(
    protected val line: CategoryFilterItem,
    private val listener: ItemCallback,
) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    init {
        setOnItemClickListener { _, position ->
            val node = line.list?.getOrNull(position)
            // Tapping the node that is already selected does nothing.
            if (line.selectedNode != node) {
                line.selectedNode = node
                notifyDataChanged()
                listener.onItemSelected(line.value, node)
            }
        }
    }

    override fun getItemCount(): Int {
        return line.list?.size ?: 0
    }
}
