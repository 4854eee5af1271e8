/*
 * Binds a mixed list of comics and folders for the bookshelf, picking a layout per item and
 * filling its cover, title, subtitle, check icon and update badge. getItemViewType returns a
 * layout resource id, which createViewHolder receives as viewType. onBindViewHolder then branches
 * on each item's runtime type. Edit mode, read from the parent adapter, shows the check icons and
 * hides the update badges.
 */
package com.velvera.comic.ui.collect

import android.view.View
import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.loadCover
import com.velvera.base.util.setHighlightedText
import com.velvera.bookshelf.CollectionAdapter
import com.velvera.bookshelf.folder.entity.Folder
import com.velvera.comic.entity.Comic
import com.velvera.comic.ui.R

class CartoonCollectionAdapter(listener: CollectionAdapter.ItemActionListener) : CollectionAdapter(listener) {
    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // A null list or an out-of-range position skips binding and leaves the holder's views
        // unchanged.
        val item = data?.getOrNull(position) ?: return
        holder.bindItemClick()
        holder.bindItemLongClick()
        holder.getImageView(R.id.ivCheck).let {
            it.visibility = if (isEditMode()) View.VISIBLE else View.GONE
            it.setImageResource(if (item.isCheck) R.drawable.qm_checked else R.mipmap.base_qm_checkbox_ic_default)
        }
        if (item is Comic) {
            holder.getImageView(R.id.ivCover).loadCover(item.img, item.title2, item.author)
            holder.getTextView(R.id.tvTitle)
                .setHighlightedText(item.title2, getSectionChars())
            // newStatus wins over localStatus; if both are null or empty, fixed fallback text is
            // shown.
            holder.getTextView(R.id.tvSubtitle).text = when {
                !item.newStatus.isNullOrEmpty() -> "最新:${item.newStatus}"
                !item.localStatus.isNullOrEmpty() -> "最新:${item.localStatus}"
                else -> "暂无更新"
            }
            // This reduces to: visible only when not in edit mode and isSelected is true. For
            // example, edit mode off and isSelected true gives VISIBLE.
            holder.getView(R.id.tvUpdate).visibility =
                if (!(isEditMode() || !item.isSelected)) View.VISIBLE else View.GONE
        } else if (item is Folder) {
            item.bindCovers(holder)
            holder.getTextView(R.id.tvTitle).text = item.name
            holder.getTextView(R.id.tvSubtitle).text = item.getSummary()
            holder.getView(R.id.tvUpdate).visibility =
                if (!isEditMode() && item.hasCheckedBook()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        return createViewHolder(parent, viewType, this)
    }

    override fun getItemViewType(position: Int): Int {
        val item = data?.getOrNull(position)
        // Any item that is not a Folder, including null, gets the comic item layout.
        return if (item is Folder) R.layout.bookshelf_qm_list_folder else R.layout.bookshelf_qm_list_item
    }
}
