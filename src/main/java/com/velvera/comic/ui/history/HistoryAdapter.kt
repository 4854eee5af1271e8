/*
 * Binds reading-history rows to their item layout, showing the cover, title, chapter progress,
 * relative last-read time and a check mark. Click and long-click wiring happen on each bind and go
 * to the listener handed to the parent constructor.
 */
package com.velvera.comic.ui.history

import android.view.View
import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.DateUtils
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.loadCover
import com.velvera.bookshelf.CollectionAdapter
import com.velvera.comic.entity.History
import com.velvera.comic.ui.R

class HistoryAdapter(listener: CollectionAdapter.ItemActionListener) : CollectionAdapter(listener) {
    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // A position that is out of range, or a non-History entry, leaves the holder as it was.
        val item = data?.getOrNull(position) as? History
        if (item != null) {
            holder.bindItemClick()
            holder.bindItemLongClick()
            holder.getImageView(R.id.ivCover).loadCover(item.image, item.name, item.author)
            holder.getTextView(R.id.tvTitle).text = item.name
            if (item.chapter.isNullOrEmpty()) {
                // The text is cleared rather than left alone, so a recycled row does not keep the
                // previous book's chapter.
                holder.getTextView(R.id.tvProgress).text = ""
            } else {
                holder.getTextView(R.id.tvProgress).text = "阅读至 " + item.chapter
            }
            holder.getTextView(R.id.tvDate).text = DateUtils.formatRelative(item.lastWatchTime)
            // The check mark is shown only in edit mode, and its icon follows the item's isCheck
            // flag on every bind.
            holder.getImageView(R.id.ivCheck).visibility = if (isEditMode()) View.VISIBLE else View.GONE
            holder.getImageView(R.id.ivCheck).setImageResource(
                if (item.isCheck) R.drawable.qm_checked else R.mipmap.base_qm_checkbox_ic_default
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        return createViewHolder(
            parent,
            R.layout.qm_base_read_history_item,
            this // 指定item的数据绑定Adapter
        )
    }
}
