/*
 * Renders each row of a chapter list by inflating a row view or reusing a recycled one, and keeps
 * that row's two TextViews in a holder stored in the view's tag. Each row shows the chapter title,
 * with a lock prefix for VIP chapters. The chapter being read gets the subtitle colour and a
 * reading label. Any other chapter gets the title colour and a cached label when applicable.
 */
package com.velvera.comic.ui.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvera.base.ui.getSubtitleColor
import com.velvera.base.ui.getTitleColor
import com.velvera.comic.reader.adapter.ChapterListAdapter
import com.velvera.comic.ui.R

class CatalogAdapter : ChapterListAdapter() {

    /**
     * The views are looked up lazily, at most once per row view, and the holder travels with the
     * view when the view is recycled.
     */
    private class ViewHolder(private val view: View) {
        val tvTitle: TextView by lazy {
            view.findViewById(R.id.tv_chapter_name)
        }

        val tvState: TextView by lazy {
            view.findViewById(R.id.tv_state)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val contentView: View
        val holder: ViewHolder
        // The tag is set only here, so the cast on reuse depends on every recycled view having
        // been created by this method.
        if (convertView == null) {
            contentView = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.comic_item_catalog, parent, false)
            holder = ViewHolder(contentView)
            contentView.tag = holder
        } else {
            contentView = convertView
            holder = convertView.tag as ViewHolder
        }
        val chapter = getChapterAt(position)
        // When there is no chapter at this position, a recycled row keeps whatever text and
        // colours it had before.
        if (chapter != null) {
            // For example, a VIP chapter titled "Ch 1" shows as "🔒Ch 1".
            holder.tvTitle.text = if (chapter.isVip) {
                "🔒${chapter.title}"
            } else {
                chapter.title
            }
            val currentCartoon = cartoonInfo
            // The reading chapter is matched through getActualPosition(position), not the raw list
            // position.
            if (currentCartoon != null && currentCartoon.readingChapterIndex == getActualPosition(position)) {
                holder.tvTitle.setTextColor(getSubtitleColor(contentView.context))
                holder.tvState.text = "阅读中"
            } else {
                // Both branches set the colour and the state text, so a reused row cannot keep
                // another row's reading highlight.
                holder.tvTitle.setTextColor(getTitleColor(contentView.context))
                holder.tvState.text = if (chapter.cached) "已缓存" else ""
            }
        }
        return contentView
    }
}
