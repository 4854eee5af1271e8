/*
 * Keeps the recommendation sections shown in a list and redraws whenever they are replaced;
 * binding is left to subclasses.
 */
package com.velvera.third.recommend

import android.view.ViewGroup
import app.book.data.RecommendSection
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder

abstract class RecommendAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    private var data: List<RecommendSection>? = null

    fun getData() = data

    fun setData(data: List<RecommendSection>?) {
        this.data = data
        // Notifying after the assignment lets getItemCount read the new list on the redraw.
        notifyDataChanged()
    }

    /**
     * Null data yields zero rows.
     */
    override fun getItemCount() = data?.size ?: 0

    /**
     * Holder creation goes to the shared createViewHolder helper, with this adapter passed along.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(parent, viewType, this)
}
