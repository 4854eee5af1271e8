/*
 * Lists the nodes of one filter line; a click stores the clicked node as the line's selection and
 * reports it, once per change.
 */
package com.velvera.third.rank

import com.velvera.base.adapter.BaseAdapter
import com.velvera.third.category.ItemCallback
import app.book.data.CategoryFilterItem
import app.book.data.CategoryInfo

abstract class RankFilterLineAdapter(
    protected val line: CategoryFilterItem,
    private val listener: ItemCallback
) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    override fun getItemCount(): Int {
        return line.list?.size ?: 0
    }

    init {
        setOnItemClickListener { _, position ->
            val node = line.list?.getOrNull(position)
            // Clicking the selected node again does nothing; an out-of-range position gives a null
            // node.
            if (line.selectedNode != node) {
                line.selectedNode = node
                notifyDataChanged()
                // Reported under the key of the line that depends on this one
                listener.onItemSelected(line.childOf, node)
            }
        }
    }
}
