/*
 * Book list adapter that inflates one row layout and fills cover, title, author and description
 * from books, optionally capped in length.
 */
package com.velvera.third.ui.recommend

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.loadCover
import com.velvera.third.ui.R
import kotlin.math.min

class VerticalBookAdapter(limited: Boolean) :
    com.velvera.third.recommend.VerticalBookAdapter(limited) {

    override fun getItemCount(): Int {
        // When limited, at most four rows show: 10 books give 4 and 2 books give 2.
        return if (limited) min(4, books.size) else books.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseAdapter.BaseViewHolder {
        return parent.createViewHolder(R.layout.fine_one_book_layout, this)
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // getOrNull leaves the row unbound instead of throwing if books has shrunk below the
        // position.
        books.getOrNull(position)?.let { item ->
            holder.bindItemClick()
            holder.getImageView(R.id.ivCover)
                .loadCover(item.cover, item.title, item.author)
            holder.getTextView(R.id.tvTitle).text = item.title
            holder.getTextView(R.id.tvAuthor).text = item.author
            holder.getTextView(R.id.tvInfo).text = item.desc
        }
    }
}
