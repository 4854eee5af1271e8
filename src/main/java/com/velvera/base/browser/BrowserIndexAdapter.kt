/*
 * Header adapter that wraps a site adapter and routes item clicks on it to the assignable
 * urlLoader, which loads the tapped tab's URL.
 */
package com.velvera.base.browser

import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.adapter.BaseHeaderAdapter

/**
 * 主页头部适配器
 * @param Adapter BrowserIndexSiteAdapter
 */
abstract class BrowserIndexAdapter<Adapter : BrowserIndexSiteAdapter>(adapter: Adapter) :
    BaseHeaderAdapter<Adapter>(adapter) {


    var urlLoader: UrlLoader? = null


    /**
     * A zero layout id is returned here, and onBindHeader does nothing.
     */
    override fun getHeaderLayoutId(): Int {
        return 0
    }

    override fun onBindHeader(holder: BaseAdapter.BaseViewHolder?) {

    }

    init {
        // A click is dropped when the position is out of range, the data or URL is null, or no
        // loader is set.
        adapter.setOnItemClickListener { _, position ->
            adapter.data?.getOrNull(position)?.url?.let { urlLoader?.loadUrl(it) }

        }
    }
}
