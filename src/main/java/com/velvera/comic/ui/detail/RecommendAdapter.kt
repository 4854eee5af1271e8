/*
 * Supplies the comic-specific row layout to the base recommendation adapter and fills each row
 * with the item's cover image and title.
 */
package com.velvera.comic.ui.detail

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.loadCover
import com.velvera.comic.ui.R
import com.velvera.comic.detail.RecommendAdapter as BaseRecommendAdapter

class RecommendAdapter : BaseRecommendAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        return parent.createViewHolder(R.layout.qm_base_book_detail_recommend_item, this)
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // A null list or an out-of-range position leaves the row unbound, so the recycled holder
        // keeps whatever it last showed.
        data?.getOrNull(position)?.let { item ->
            holder.bindItemClick()
            holder.getImageView(R.id.ivCover)
                .loadCover(item.image, item.author, item.title)
            holder.getTextView(R.id.tvTitle).text = item.title
        }
    }
}
