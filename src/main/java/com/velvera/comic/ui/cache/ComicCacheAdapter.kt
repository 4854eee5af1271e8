/*
 * Binds cached comics into rows of the cache-clearing list, using the data, edit-mode flag and
 * click binding of CollectionAdapter. Each row shows a cover, a title, a formatted cache size and
 * a checkbox that appears only in edit mode.
 */
package com.velvera.comic.ui.cache

import android.view.View
import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.formatSize
import com.velvera.base.util.loadCover
import com.velvera.bookshelf.CollectionAdapter
import com.velvera.comic.entity.Comic
import com.velvera.comic.ui.R

class ComicCacheAdapter(
    listener: CollectionAdapter.ItemActionListener
) : CollectionAdapter(listener) {

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // A missing position or a non-Comic entry binds nothing, leaving whatever the recycled
        // row last showed.
        val item = (data?.getOrNull(position) as? Comic) ?: return
        // Click handling is bound only for rows that hold a Comic, because the return above skips
        // the rest.
        holder.bindItemClick()
        // GONE rather than INVISIBLE, so the checkbox takes no space outside edit mode.
        holder.getImageView(R.id.ivCheck).visibility = if (isEditMode()) View.VISIBLE else View.GONE
        // The checkbox icon follows the item's isCheck flag on every bind.
        holder.getImageView(R.id.ivCheck).setImageResource(if (item.isCheck) R.drawable.qm_checked else R.mipmap.base_qm_checkbox_ic_default)
        holder.getImageView(R.id.ivCover).loadCover(item.img, item.title2, item.author)
        holder.getTextView(R.id.tvTitle).text = item.title2
        // The subtitle shows the comic's cached size passed through formatSize.
        holder.getTextView(R.id.tvSubtitle).text = item.cacheSize.formatSize()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder =
        parent.createViewHolder(R.layout.qm_base_clear_cache_item, this)
}
