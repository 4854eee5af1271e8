/*
 * Shows the site grid followed by an "add site" footer that reuses the site item layout. The
 * footer's cover takes the color after the last site's: with 3 sites it uses Sites.colors[3 % 10].
 */
package com.velvera.base.ui.browser

import androidx.cardview.widget.CardView
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.ui.R

public class BrowserIndexAdapter :
    com.velvera.base.browser.BrowserIndexAdapter<BrowserIndexSiteAdapter>(BrowserIndexSiteAdapter()) {
    override fun getFooterLayoutId(): Int {
        return R.layout.base_layout_item_broswer_index_website
    }

    override fun onBindFooter(holder: BaseAdapter.BaseViewHolder?) {
        holder?.run {
            itemView.setOnClickListener {
                // A click only forwards to urlLoader, and does nothing while it is null.
                urlLoader?.onUrlRequested()
            }
            (getView(R.id.cvCover) as CardView).setCardBackgroundColor(Sites.colors[innerAdapter.itemCount % Sites.colors.size])
            getTextView(R.id.tvCover).setText(R.string.base_add_browser_index_site)
            getTextView(R.id.tvTitle).setText(R.string.base_add_browser_index_site)
        }
    }
}
