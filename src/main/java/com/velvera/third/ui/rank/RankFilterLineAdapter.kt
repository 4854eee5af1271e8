/*
 * Renders the options of one CategoryFilterItem, binding item clicks for each row. The option
 * equal to line.selectedNode gets a distinct background with white bold text, while the others get
 * a light background with grey regular text.
 */
package com.velvera.third.ui.rank

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import app.book.data.CategoryFilterItem
import com.blankj.utilcode.util.ColorUtils
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.third.category.ItemCallback
import com.velvera.third.ui.R

class RankFilterLineAdapter(line: CategoryFilterItem, listener: ItemCallback) :
    com.velvera.third.rank.RankFilterLineAdapter(line, listener) {

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // A null list or an out-of-range position binds nothing, so a recycled view keeps whatever
        // it showed before.
        line.list?.getOrNull(position)?.also { item ->
            holder.bindItemClick()
            holder.getTextView(R.id.tvName).text = item.title
            // Selection is tested with equals against selectedNode. Both branches set the
            // background, colour and typeface, so a recycled row carries no styling from its
            // previous item.
            if (item == line.selectedNode) {
                holder.itemView.setBackgroundResource(R.drawable.third_rectangle_solid_fff5f5_radius_3_shape)
                holder.getTextView(R.id.tvName).setTextColor(Color.WHITE)
                holder.getTextView(R.id.tvName).setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.third_rectangle_solid_f5f7fa_radius_3_shape)
                holder.getTextView(R.id.tvName).setTextColor(ColorUtils.getColor(R.color.color_666666))
                holder.getTextView(R.id.tvName).typeface = Typeface.DEFAULT
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        return parent.createViewHolder(R.layout.third_rank_filter_item, this)
    }
}
