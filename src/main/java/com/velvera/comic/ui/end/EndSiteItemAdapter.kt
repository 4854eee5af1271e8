/*
 * Binds one row per entry of the merged search result, showing each site's short name, latest
 * update, update time and source name. The row whose site equals the selected item's site is drawn
 * in the primary colour. Other rows use the page background and title colours.
 */
package com.velvera.comic.ui.end

import android.view.View
import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.ui.getPageBackgroundColor
import com.velvera.base.ui.getTitleColor
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.filterAlphanumericUpper
import com.velvera.base.util.getPrimaryColor
import com.velvera.base.widget.RoundRectLayout
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.reader.adapter.SiteAdapter
import com.velvera.comic.ui.R

class EndSiteItemAdapter(result: MergedSearchResult?, listener: SiteAdapter.OnSiteSelectedListener?) :
    com.velvera.comic.end.EndSiteItemAdapter(result, listener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        return parent.createViewHolder(R.layout.comic_item_end_site, this)
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // A position with no entry, or a null result, updates no view in that row.
        getMergedResult()?.results?.getOrNull(position)?.apply {
            holder.bindItemClick()
            // Compared with ==. If there is no selected item, the right side is null, so an entry
            // with a null site also counts as selected.
            val isSelected = site == getSelectedItem()?.site
            (holder.getView(R.id.bigNameView) as RoundRectLayout)
                .roundRectColor = if (isSelected) getPrimaryColor() else getPageBackgroundColor(holder.context)
            // Keeps only alphanumeric characters in upper case; a null site name leaves the text
            // null.
            holder.getTextView(R.id.tvBigName).text = site?.siteName?.filterAlphanumericUpper()
            holder.getTextView(R.id.tvUpdate).run {
                // String templates print a null update as the word "null".
                text = "最新:$update"
                setTextColor(if (isSelected) getPrimaryColor() else getTitleColor(holder.context))
            }
            holder.getTextView(R.id.tvUpdateTime).run {
                text = updateTime
                // The time view is removed from the layout when updateTime is null or empty.
                visibility = if (updateTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            holder.getTextView(R.id.tvName).text = "来源:${site?.siteName}"
        }
    }

}
