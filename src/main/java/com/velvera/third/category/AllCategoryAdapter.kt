/*
 * Wraps a vertical book adapter in a header adapter whose header has layout id 0 and an empty
 * bind. Books are added to and cleared from the inner adapter's list. A refreshing flag swaps the
 * footer to the loading layout until the next call to setLoadMoreEnabled clears it.
 */
package com.velvera.third.category

import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.adapter.BaseHeaderAdapter
import com.velvera.third.entity.BaseBook
import com.velvera.third.recommend.VerticalBookAdapter

abstract class AllCategoryAdapter<Adapter : VerticalBookAdapter>(
    protected val listener: Refreshable,
    adapter: Adapter
) : BaseHeaderAdapter<VerticalBookAdapter>(adapter) {

    private var refreshing = false

    override fun getHeaderLayoutId(): Int {
        return 0
    }

    override fun onBindHeader(holder: BaseAdapter.BaseViewHolder?) {
    }

    fun addBooks(data: List<BaseBook>) {
        innerAdapter.books.addAll(data)
    }

    fun clearBooks() {
        innerAdapter.books.clear()
    }

    /**
     * Shows the loading footer until the next page result calls [setLoadMoreEnabled].
     */
    fun startRefresh() {
        // This call resets refreshing to false, so the flag must be set after it or the loading
        // footer would never show.
        setLoadMoreEnabled(false)
        refreshing = true
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
        refreshing = false
        super.setLoadMoreEnabled(enabled)
    }

    override fun getFooterLayoutId(): Int {
        // While refreshing, the loading layout replaces the footer the base class would choose
        // from its load-more state.
        return if (refreshing) loadingMoreLayoutId else super.getFooterLayoutId()
    }
}
