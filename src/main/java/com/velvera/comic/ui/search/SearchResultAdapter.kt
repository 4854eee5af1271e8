/*
 * Binds merged search results into cover, title, tag and site-count rows, and opens the detail
 * screen when a row is tapped.
 */
package com.velvera.comic.ui.search

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvera.base.ui.getSubtitleColor
import com.velvera.base.util.getDimenPx
import com.velvera.base.util.loadCover
import com.velvera.base.widget.tag.TagLayout
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.ui.R
import com.velvera.comic.ui.detail.DetailActivity

/**
 * searchDomain goes to the base adapter and is also captured by the click listener below.
 */
class SearchResultAdapter constructor(searchDomain: Int) :
    com.velvera.comic.search.SearchResultAdapter(searchDomain,
        R.layout.qm_base_search_result_item) {

  override fun convert(holder: BaseViewHolder, item: MergedSearchResult) {
    val title = item.title
    holder.getView<ImageView>(R.id.ivCover)
        .loadCover(item.cover, title, item.author)
    holder.setText(R.id.tvName, title)
    holder.getView<TagLayout>(R.id.tagLayout)
        .setAdapterWithTitle(
            SearchTagAdapter(item.tags), item.desc, 3,
            getDimenPx(R.dimen.dp_6),
            getDimenPx(R.dimen.dp_12),
            getSubtitleColor(holder.itemView.context))
        .also {
          // The tag layout is shown and the separate description view is hidden, because the
          // description is passed into the tag layout along with the tags.
          holder.setGone(R.id.tagLayout, false)
          holder.setGone(R.id.tvDesc, true)
        }
    val siteCount = item.siteCount()
    holder.setText(R.id.tvSite, siteCount)
    // The site label is hidden when the site-count string is empty.
    holder.setGone(R.id.tvSite, siteCount.isEmpty())
  }

  init {
    // If index i is no longer in data, getOrNull passes null to the detail screen.
    setOnItemClickListener { adapter, view, i ->
      DetailActivity.startWithResult(view.context, searchDomain,
          data.getOrNull(i))
    }

  }
}
