/*
 * An abstract adapter over an Action list: assigning data refreshes the view, and null data shows
 * zero items.
 */
package com.velvera.app.me

import com.velvera.app.me.entity.Action
import com.velvera.base.adapter.BaseAdapter

abstract class MoreActionAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    var data: List<Action>? = null
        set(value) {
            field = value
            notifyDataChanged()
        }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

}
