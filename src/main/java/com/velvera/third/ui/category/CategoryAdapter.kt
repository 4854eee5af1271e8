/*
 * Binds one grid cell per category entry, using the data list and coverVisible flag held by the
 * inherited adapter. Each cell's click handling is wired through bindItemClick before its cover
 * and title are set.
 */
package com.velvera.third.ui.category

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.gone
import com.velvera.base.util.loadImage
import com.velvera.base.util.visible
import com.velvera.third.ui.R

class CategoryAdapter : com.velvera.third.category.CategoryAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseAdapter.BaseViewHolder {
        return parent.createViewHolder(R.layout.cell_category_all_grid_1_layout, this)
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // If data is null or the position is past its end, getOrNull yields null and the whole
        // bind is skipped, so the holder keeps its earlier content.
        data?.getOrNull(position)?.let {
            holder.bindItemClick()
            // When covers are off, the image is set gone so it takes no space and no image load
            // starts.
            if (coverVisible) {
                holder.getImageView(R.id.ivCover).visible()
                holder.getImageView(R.id.ivCover).loadImage(it.cover)
            } else {
                holder.getImageView(R.id.ivCover).gone()
            }
            holder.getTextView(R.id.tvCategoryName).text = it.title
        }
    }
}
