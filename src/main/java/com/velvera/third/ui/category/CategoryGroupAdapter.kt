/*
 * Draws the left-hand column of class groups, reading rows from dataSource.classes. It highlights
 * the row whose value matches selectedGroup, both taken from the parent adapter. The listener
 * given to the constructor is passed to the parent unchanged, and this class only handles layout
 * and styling.
 */
package com.velvera.third.ui.category

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.getColor
import com.velvera.base.util.gone
import com.velvera.base.util.visible
import com.velvera.third.category.ClassGroupCallback
import com.velvera.third.ui.R

class CategoryGroupAdapter(listener: ClassGroupCallback) : com.velvera.third.category.CategoryGroupAdapter(listener) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseAdapter.BaseViewHolder {
        return parent.createViewHolder(R.layout.third_item_category_left, this)
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // A null dataSource, null classes or an out-of-range position skips binding entirely.
        dataSource?.classes?.getOrNull(position)?.let { group ->
            holder.bindItemClick()
            holder.getTextView(R.id.tvTitle).text = group.title
            // Groups are compared by value, not by reference, so an equal group from a new list
            // still counts as selected. Both branches set the background, tag, text color and
            // typeface, because a recycled holder otherwise keeps the previous row's styling.
            if (selectedGroup?.value == group.value) {
                holder.itemView.setBackgroundColor(Color.WHITE)
                holder.getView(R.id.redTag).visible()
                holder.getTextView(R.id.tvTitle).setTextColor(getColor(R.color.color_222222))
                holder.getTextView(R.id.tvTitle).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
                holder.getView(R.id.redTag).gone()
                holder.getTextView(R.id.tvTitle).setTextColor(getColor(R.color.color_666666))
                holder.getTextView(R.id.tvTitle).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }
}
