/*
 * Binds a ranked list of books. Rows 0 to 2 each get their own icon from ranks and no number.
 * Later rows share one icon and show the 1-based rank as text. Every row shows the cover, title
 * and author.
 */
package com.velvera.third.ui.rank

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.loadCover
import com.velvera.third.ui.R

class RankBookAdapter : com.velvera.third.rank.RankBookAdapter() {

    /**
     * Indexed directly by row position 0 to 2, so it must stay at three entries to match the i < 3
     * check below.
     */
    private val ranks by lazy {
        arrayOf(
            R.mipmap.classify_icon_ranking_first,
            R.mipmap.classify_icon_ranking_second,
            R.mipmap.classify_icon_ranking_third
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseAdapter.BaseViewHolder {
        return parent.createViewHolder(R.layout.third_item_rank, this)
    }


    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, i: Int) {
        books.getOrNull(i)?.run {
            holder.bindItemClick()
            // For example, i = 0 uses ranks[0] and clears the text, while i = 4 uses the shared
            // icon and shows "5". The text is cleared so a recycled holder does not keep an old
            // number.
            if (i < 3) {
                holder.getImageView(R.id.ivRank).setImageResource(ranks[i])
                holder.getTextView(R.id.tvRank).text = ""
            } else {
                holder.getImageView(R.id.ivRank).setImageResource(R.mipmap.classify_icon_ranking_four)
                holder.getTextView(R.id.tvRank).text = "${i + 1}"
            }
            holder.getImageView(R.id.ivCover).loadCover(cover, title, author)
            holder.getTextView(R.id.tvTitle).text = title
            holder.getTextView(R.id.tvSubtitle).text = author
        }
    }
}
