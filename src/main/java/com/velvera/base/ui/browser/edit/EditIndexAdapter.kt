/*
 * Shows each tab as an editable row with its name, url, and a pin toggle; the toggle's tint and
 * label come from viewModel.isTop rather than from the tab itself. Rows are diffed by url. A row
 * counts as changed only while its topChanged flag is set, and the diff clears that flag as it
 * reads it. The pin and delete buttons are registered as child views so their clicks reach the
 * host's item-child listener.
 */
package com.velvera.base.ui.browser.edit

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvera.base.bean.TabBarData
import com.velvera.base.browser.SitesViewModel
import com.velvera.base.ui.R
import com.velvera.base.ui.getSubtitleColor
import com.velvera.base.util.getPrimaryColor

internal class EditIndexAdapter(private val viewModel: SitesViewModel) :
    BaseQuickAdapter<TabBarData.Tab, BaseViewHolder>(R.layout.base_layout_item_web_index_edit) {
    init {
        setDiffCallback(object : DiffUtil.ItemCallback<TabBarData.Tab>() {
            override fun areItemsTheSame(
                oldItem: TabBarData.Tab,
                newItem: TabBarData.Tab
            ): Boolean {
                // Identity is the url alone, so two tabs with equal urls, or both null, are
                // treated as the same row.
                return oldItem.url == newItem.url
            }

            override fun areContentsTheSame(
                oldItem: TabBarData.Tab,
                newItem: TabBarData.Tab
            ): Boolean {
                // A changed pin state forces one rebind, then the flag is consumed
                if (newItem.topChanged) {
                    newItem.topChanged = false
                    return false
                }
                return true
            }
        })
        // Only these two child ids are delivered to the item-child click listener; taps elsewhere
        // on the row are not.
        addChildClickViewIds(R.id.buttonTop, R.id.buttonDelete)
    }

    override fun convert(holder: BaseViewHolder, item: TabBarData.Tab) {
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvUrl, item.url)
        // Pin state is read at bind time, so a row shows a new pin state only after it is rebound,
        // which the topChanged path in the diff forces.
        if (viewModel.isTop(item.url)) {
            holder.getView<ImageView>(R.id.ivTop).setColorFilter(getPrimaryColor(), PorterDuff.Mode.SRC_IN)
            holder.setText(R.id.tvTop, "取消置顶")
        } else {
            holder.getView<ImageView>(R.id.ivTop).setColorFilter(getSubtitleColor(context), PorterDuff.Mode.SRC_IN)
            holder.setText(R.id.tvTop, "置顶")
        }
    }
}
