/*
 * Shows each condition entry as a row that holds its own RecyclerView. The entry builds that
 * nested adapter through CategoryAdapterFactory, with this adapter's listener.
 */
package com.velvera.third.ui.category

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.third.category.ItemCallback
import com.velvera.third.ui.R

class ConditionAdapter(listener: ItemCallback) : com.velvera.third.category.ConditionAdapter(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int) =
        parent.createViewHolder(R.layout.third_category_filter_line, this)


    /**
     * The nested adapter is replaced on every bind. With null data or an index past its end, the
     * adapter becomes null and the row shows nothing.
     */
    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, i: Int) {
        holder.getRecyclerView(R.id.rvFilterLine).adapter =
            data?.getOrNull(i)?.getAllCategoryFilter(CategoryAdapterFactory, listener)
    }
}
