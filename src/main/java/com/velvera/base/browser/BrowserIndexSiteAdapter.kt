/*
 * Adapter backed by a nullable list of tab entries; the item count follows that list and assigning
 * a new list triggers a refresh.
 */
package com.velvera.base.browser

import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.bean.TabBarData

/**
 * 主页站点适配器
 */
abstract class BrowserIndexSiteAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {


    private var tabs: List<TabBarData.Tab>? = null

    override fun getItemCount(): Int {
        // A null list counts as zero items.
        return tabs?.size ?: 0
    }

    var data: List<TabBarData.Tab>?
        get() = tabs
        set(value) {
            tabs = value
            // Any assignment refreshes, even one with the same list.
            notifyDataChanged()
        }

}
