/*
 * Lists the per-site results of a merged search as RecyclerView rows. The row whose url matches
 * the selected item is drawn in the primary colour. Both the row count and the binding read
 * getMergedResult(), so a null result or a null results list produces zero rows. Subclasses can
 * swap the row layout through getItemLayoutId.
 */
package com.velvera.comic.ui.reader.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.ui.getBackgroundColor
import com.velvera.base.ui.getSubtitleColor
import com.velvera.base.ui.getTitleColor
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.filterAlphanumericUpper
import com.velvera.base.util.getPrimaryColor
import com.velvera.base.util.getUrlHost
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.ui.R

open class SiteAdapter(
    result: MergedSearchResult?,
    listener: com.velvera.comic.reader.adapter.SiteAdapter.OnSiteSelectedListener?,
) : com.velvera.comic.reader.adapter.SiteAdapter(result, listener) {

    /**
     * An overriding layout must still provide every view id that onBindViewHolder looks up.
     */
    open fun getItemLayoutId(): Int {
        return R.layout.qm_base_panel_source_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        return parent.createViewHolder(getItemLayoutId(), this)
    }

    /**
     * Returns zero when there is no merged result or it has no results list.
     */
    override fun getItemCount(): Int {
        return getMergedResult()?.results?.size ?: 0
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, adapterPosition: Int) {
        val result = getMergedResult() ?: return
        // getOrNull turns an out-of-range position into an early return rather than an exception.
        val item = result.results?.getOrNull(adapterPosition) ?: return
        holder.bindItemClick()
        val cardView = holder.getView(R.id.cvSiteFirstWord) as CardView
        // Selection is decided by comparing urls, not by comparing object identity.
        if (item.url == getSelectedItem()?.url) {
            val primaryColor = getPrimaryColor()
            holder.getTextView(R.id.tvTitle).setTextColor(primaryColor)
            holder.getTextView(R.id.tvTime).setTextColor(primaryColor)
            holder.getTextView(R.id.tvChapter).setTextColor(primaryColor)
            holder.getTextView(R.id.tvSiteUrl).setTextColor(primaryColor)
            cardView.setCardBackgroundColor(primaryColor)
            holder.getTextView(R.id.tvSiteFirstWord)
                .setTextColor(Color.WHITE)
        } else {
            // Every colour is reset on this path too, so a recycled row does not keep a previous
            // selection highlight.
            val titleColor = getTitleColor(holder.getContext())
            val subtitleColor = getSubtitleColor(holder.getContext())
            holder.getTextView(R.id.tvTitle).setTextColor(titleColor)
            holder.getTextView(R.id.tvTime).setTextColor(titleColor)
            holder.getTextView(R.id.tvChapter).setTextColor(subtitleColor)
            holder.getTextView(R.id.tvSiteUrl).setTextColor(titleColor)
            cardView.setCardBackgroundColor(getBackgroundColor(holder.getContext()))
            holder.getTextView(R.id.tvSiteFirstWord)
                .setTextColor(subtitleColor)
        }
        val siteName = item.site?.siteName
        // The small badge shows the site name passed through filterAlphanumericUpper.
        holder.getTextView(R.id.tvSiteFirstWord)
            .setText(siteName?.filterAlphanumericUpper())
        holder.getTextView(R.id.tvTitle).setText("来源:$siteName")
        holder.getTextView(R.id.tvSiteUrl)
            .setText("网址:${item.url.getUrlHost()}")
        holder.getTextView(R.id.tvChapter).setText("最新:${item.update}")
        val updateTime = item.updateTime
        holder.getTextView(R.id.tvTime).text = updateTime
        // The time row is hidden when updateTime is null or empty. It is explicitly shown
        // otherwise, because a recycled row may have been hidden earlier.
        holder.getTextView(R.id.tvTime).visibility =
            if (updateTime.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
