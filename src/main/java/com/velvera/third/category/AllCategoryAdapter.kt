package com.velvera.third.category

import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.adapter.BaseRefreshAdapter
import com.velvera.third.entity.BaseBook
import com.velvera.third.recommend.VerticalBookAdapter

/**
 * Books live in the wrapped adapter's list; this class only changes that list.
 */
abstract class AllCategoryAdapter<Adapter : VerticalBookAdapter>(
    protected val listener: Refreshable,
    adapter: Adapter
) : BaseRefreshAdapter<VerticalBookAdapter>(adapter) {

    override fun getHeaderLayoutId(): Int {
        return 0
    }

    override fun onBindHeader(holder: BaseAdapter.BaseViewHolder?) {
    }

    /**
     * Appends only; no change notification is sent here.
     */
    fun addBooks(data: List<BaseBook>) {
        adapter<VerticalBookAdapter>().books.addAll(data)
    }

    fun clearBooks() {
        adapter<VerticalBookAdapter>().books.clear()
    }
}
