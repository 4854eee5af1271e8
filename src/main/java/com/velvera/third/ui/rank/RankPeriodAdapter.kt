/*
 * Lists rank period choices for the period dialog. Each entry in items is an id that is matched
 * against the books headers for its title. The row whose id equals selectedValue shows a check box
 * and a bold title.
 */
package com.velvera.third.ui.rank

import android.graphics.Typeface
import android.view.ViewGroup
import app.book.data.CategoryHeader
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.gone
import com.velvera.base.util.visible
import com.velvera.third.ui.R

class RankPeriodAdapter(
    private val items: List<String>?,
    private val selectedValue: String,
    private val books: List<CategoryHeader>?
) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    /**
     * A null items list shows no rows.
     */
    override fun getItemCount() = items?.size ?: 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = parent.createViewHolder(
        R.layout.third_item_rank_period,
        this
    )

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // If items or books is null, or no header has this id, the method returns before binding,
        // so no text or click handler is set for that row.
        val id = items?.getOrNull(position) ?: return
        val rank = books?.find { it.id == id } ?: return
        with(holder) {
            bindItemClick()
            val tvRank = getTextView(R.id.textView)
            tvRank.text = rank.title
            // Both branches set visibility and typeface, because a recycled holder still carries
            // the previous row's state.
            if(rank.id == selectedValue) {
                getView(R.id.checkBox).visible()
                tvRank.typeface = Typeface.DEFAULT_BOLD
            } else {
                getView(R.id.checkBox).gone()
                tvRank.typeface = Typeface.DEFAULT
            }
        }
    }
}
