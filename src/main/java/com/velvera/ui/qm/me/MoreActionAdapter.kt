/*
 * Adapts the base MoreActionAdapter to this module's item_more_action layout by creating its view
 * holders and binding each action's icon and title.
 */
package com.velvera.ui.qm.me

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.loadImage
import com.velvera.ui.qm.R

class MoreActionAdapter : com.velvera.app.me.MoreActionAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        return createViewHolder(parent, R.layout.item_more_action, this)
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // A null list or an out-of-range position leaves the holder unbound.
        val action = data?.getOrNull(position) ?: return
        holder.bindItemClick()
        // A null or empty icon string falls back to the local drawable; otherwise the string is
        // loaded with loadImage.
        if (action.icon.isNullOrEmpty()) {
            holder.getImageView(R.id.ivIcon).setImageResource(action.localIcon)
        } else {
            holder.getImageView(R.id.ivIcon).loadImage(action.icon)
        }
        holder.getTextView(R.id.tvTitle).setText(action.title)
    }
}
