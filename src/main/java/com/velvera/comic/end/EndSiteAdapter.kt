/*
 * Wraps a site item adapter in a header adapter. It returns header layout id 0, binds nothing into
 * the header, and requires subclasses to provide the recommendation adapter.
 */
package com.velvera.comic.end

import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.adapter.BaseHeaderAdapter
import com.velvera.comic.detail.RecommendAdapter

abstract class EndSiteAdapter<Adapter : EndSiteItemAdapter>(adapter: Adapter) :
    BaseHeaderAdapter<Adapter>(adapter) {
    abstract val recommendAdapter: RecommendAdapter

    override fun getHeaderLayoutId(): Int = 0

    override fun onBindHeader(holder: BaseAdapter.BaseViewHolder?) {
    }
}
