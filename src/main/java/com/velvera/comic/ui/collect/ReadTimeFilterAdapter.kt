/*
 * Binds each ReadTimeFilter in data to a bookshelf_item_filter row that shows its title and its
 * count. One color is chosen per row and applied to both texts.
 */
package com.velvera.comic.ui.collect

import android.view.ViewGroup

import com.blankj.utilcode.util.ColorUtils
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.ui.getTitleColor
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.getPrimaryColor
import com.velvera.comic.collect.ReadTimeFilter
import com.velvera.comic.ui.R

class ReadTimeFilterAdapter(
    data: List<ReadTimeFilter>, type: String?,
) :
    com.velvera.comic.collect.ReadTimeFilterAdapter(data, type) {

    override fun getItemCount() = data.size
    override fun onCreateViewHolder(parent: ViewGroup, position: Int) =
        createViewHolder(parent, R.layout.bookshelf_item_filter, this)

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // getOrNull skips binding for a position outside data instead of throwing.
        data.getOrNull(position)?.let { comic ->
            // Selected filter is highlighted; filters without entries are dimmed and not clickable
            val color: Int
            // A row counts as selected when its type equals the adapter's type. A null type
            // matches only filters whose type is also null.
            if (comic.type == type) {
                color = getPrimaryColor()
            } else {
                if (comic.count > 0) {
                    // The click binding is attached only here, for rows that are not selected and
                    // have a count above zero.
                    holder.bindItemClick()
                    color = getTitleColor(holder.context)
                } else {
                    // With an alpha of 0.2, the title color keeps its RGB values at one fifth
                    // opacity.
                    color = ColorUtils.setAlphaComponent(getTitleColor(holder.context), 0.2f)
                }
            }
            holder.getTextView(R.id.tvTitle).apply {
                text = comic.listTitle
                setTextColor(color)
            }
            holder.getTextView(R.id.tvCount).apply {
                text = "${comic.count}"
                setTextColor(color)
            }
        }
    }
}
