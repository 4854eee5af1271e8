/*
 * Holds the filter lines, gives each unselected line its first node and fills dependent lines with
 * that node's children. Selections reported through onItemSelected reload the dependent line,
 * refresh it and are passed on to the listener.
 */
package com.velvera.third.rank

import com.velvera.base.adapter.BaseAdapter
import com.velvera.third.category.ItemCallback
import app.book.data.CategoryFilterItem
import app.book.data.CategoryInfo
import app.book.data.FilterAdapterFactory

abstract class RankFilterAdapter(
    protected val factory: FilterAdapterFactory,
    private val listener: ItemCallback
) : BaseAdapter<BaseAdapter.BaseViewHolder>(), ItemCallback {
    var data: List<CategoryFilterItem>? = null
        private set

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    fun submitData(items: List<CategoryFilterItem>?) {
        if (items.isNullOrEmpty()) {
            return
        }
        data = items
        // Preselect the first node of each line without a selection and fill the line that depends on it
        items.filter { it.selectedNode == null }.forEach { item ->
            item.selectedNode = item.list?.firstOrNull()
            // A dependent line later in the list then picks its first node from these children; an
            // earlier one has already picked from its old list.
            items.find { it.key == item.childOf }?.list = item.selectedNode?.children
        }
        notifyDataChanged()
    }

    override fun onItemSelected(key: String?, node: CategoryInfo?) {
        if (!key.isNullOrEmpty()) {
            // The key is the clicked line's childOf, so this is the dependent line; the listener
            // below is called even when the key is empty.
            data?.find { it.key == key }?.run {
                list = node?.children
                selectedNode = list?.firstOrNull()
                getRankFilterLine(factory, this@RankFilterAdapter)?.notifyDataChanged()
            }
        }
        listener.onItemSelected(key, node)
    }
}
