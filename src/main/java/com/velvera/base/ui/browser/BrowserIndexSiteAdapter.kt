/*
 * Binds each site entry to the website item layout, showing its logo and name, with a colored
 * cover when the site has no icon.
 */
package com.velvera.base.ui.browser

import android.graphics.Color
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.bean.TabBarData
import com.velvera.base.ui.R
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.loadImage
import kotlin.collections.getOrNull

public class BrowserIndexSiteAdapter : com.velvera.base.browser.BrowserIndexSiteAdapter() {
    /**
     * 覆写此函数以自定义布局
     * @param parent ViewGroup
     * @param viewType Int
     * @return BaseViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        // This is the same layout the index footer uses, so the footer looks like one more site.
        return createViewHolder(parent, R.layout.base_layout_item_broswer_index_website, this)
    }

    /**
     * 覆写此函数以自定义绑定处理
     * @param holder BaseViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // A null list or an out-of-range position binds nothing, so a recycled holder keeps its
        // old content.
        data?.getOrNull(position)?.run {
            holder.bindItemClick()
            // Sites without an icon get a cover color cycled by position, so position 12 uses
            // Sites.colors[2]; sites with an icon get a white cover.
            holder.getImageView(R.id.ivLogo).loadImage(icon)
            (holder.getView(R.id.cvCover) as CardView).setCardBackgroundColor(
                if (icon.isNullOrEmpty()) Sites.colors[position % Sites.colors.size] else Color.WHITE
            )
            // The name fills both the cover text and the title.
            holder.getTextView(R.id.tvCover).text = name
            holder.getTextView(R.id.tvTitle).text = name
        }
    }
}
