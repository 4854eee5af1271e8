/*
 * Binds each filter line to a row layout that shows the line's title and a nested list. The nested
 * list's adapter comes from the line item's getRankFilterLine, given the shared
 * CategoryAdapterFactory and this adapter.
 */
package com.velvera.third.ui.rank

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.third.category.ItemCallback
import com.velvera.third.ui.R
import com.velvera.third.ui.category.CategoryAdapterFactory

class RankFilterAdapter(listener: ItemCallback) :
    com.velvera.third.rank.RankFilterAdapter(
        CategoryAdapterFactory,
        listener
    ) {

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        holder.getTextView(R.id.tvFilterLine).text = data?.getOrNull(position)?.title
        // A new nested adapter is built on every bind. If data is null or the position is out of
        // range, both the title and the adapter are set to null.
        holder.getRecyclerView(R.id.rvFilterLine).adapter =
            data?.getOrNull(position)?.getRankFilterLine(factory, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        return parent.createViewHolder(R.layout.third_rank_filter_line, this)
    }
}
