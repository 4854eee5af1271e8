/*
 * Renders one filter line's options as text items in a flow-layout child view. Each bound item
 * gets its click binding, and the option equal to the line's selectedNode is shown as selected.
 */
package com.velvera.third.ui.category

import android.view.ViewGroup

import app.book.data.CategoryFilterItem

import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.third.category.ItemCallback
import com.velvera.third.ui.R

class AllCategoryFilterAdapter constructor(
    line: CategoryFilterItem, listener: ItemCallback
) : com.velvera.third.category.AllCategoryFilterAdapter(line, listener) {

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // A null list or an out-of-range position binds nothing, so that holder keeps whatever it
        // showed before.
        line.list?.getOrNull(position)?.let {
            holder.bindItemClick()
            with(holder.getTextView(R.id.filter_child_view)) {
                text = it.title
                // The comparison uses equals, so the item's equality decides which option appears
                // selected.
                isSelected = it == line.selectedNode
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        return createViewHolder(parent, R.layout.activity_classify_flowlayout_child, this)
    }

    override fun getItemCount(): Int {
        // A null option list yields zero rows.
        return line.list?.size ?: 0
    }
}
