/*
 * Binds a list of rank entries by title and marks the entry whose id matches selected. The matched
 * row gets a white background, a visible redTag and a bold color_222222 title. Other rows get a
 * transparent background, a hidden tag and a normal color_666666 title.
 */
package com.velvera.third.ui.rank

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.getColor
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.third.rank.QueryCallback
import com.velvera.third.ui.R

class RankAdapter(listener: QueryCallback) : com.velvera.third.rank.RankAdapter(listener) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseAdapter.BaseViewHolder {
        return parent.createViewHolder(R.layout.third_item_category_left, this)
    }


    /**
     * Both branches set the background, the tag visibility, the text color and the typeface. This
     * keeps a recycled view from carrying over the previous row's highlight.
     */
    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, i: Int) {
        // With null data or an index out of range, nothing is bound and the view keeps its last
        // content.
        data?.getOrNull(i)?.run {
            holder.bindItemClick()
            holder.getTextView(R.id.tvTitle).text = title
            // If selected is null, the left side is null. The match then holds only for an entry
            // whose id is also null.
            if (selected?.id == id) {
                holder.itemView.setBackgroundColor(Color.WHITE)
                holder.getView(R.id.redTag).setVisible()
                holder.getTextView(R.id.tvTitle).apply {
                    setTextColor(getColor(R.color.color_222222))
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
                holder.getView(R.id.redTag).setGone()
                holder.getTextView(R.id.tvTitle).apply {
                    setTextColor(getColor(R.color.color_666666))
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }
    }
}
