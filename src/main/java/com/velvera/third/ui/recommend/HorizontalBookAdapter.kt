/*
 * Binds horizontal book items on top of the shared recommend adapter, inflating this module's item
 * layout and showing each book's cover and title.
 */
package com.velvera.third.ui.recommend

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.loadCover
import com.velvera.third.ui.R

class HorizontalBookAdapter : com.velvera.third.recommend.HorizontalBookAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        return parent.createViewHolder(
            R.layout.third_group_item_horizontal,
            this@HorizontalBookAdapter
        )
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // A null data list or a position past its end binds nothing, so the holder keeps whatever
        // it showed before.
        getData()?.getOrNull(position)?.let { book ->
            holder.bindItemClick()
            holder.getImageView(R.id.ivCover).loadCover(book.cover, book.title, book.author)
            holder.getTextView(R.id.tvTitle).text = book.title
        }
    }
}
