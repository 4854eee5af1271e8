/*
 * Gives the shared category adapter its concrete layouts for loading, empty and no-more states. It
 * passes the Refreshable listener and a VerticalBookAdapter built with false to the base class,
 * and wires the footer's retry button back to that listener.
 */
package com.velvera.third.ui.category

import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.setVisible
import com.velvera.third.category.Refreshable
import com.velvera.third.ui.R
import com.velvera.third.ui.recommend.VerticalBookAdapter

class AllCategoryAdapter constructor(listener: Refreshable) :
    com.velvera.third.category.AllCategoryAdapter<VerticalBookAdapter>(listener, VerticalBookAdapter(false)) {

    override fun getLoadingMoreLayoutId(): Int {
        return R.layout.third_loading_ball_pulse
    }

    override fun getEmptyLayoutId(): Int {
        return R.layout.base_layout_default_no_data
    }

    /**
     * The footer is filled as a no-data view: the image is shown, the base_no_data text is set and
     * the refresh button is hooked up. The safe calls skip any of these views the footer layout
     * lacks.
     */
    override fun onBindFooter(viewHolder: BaseAdapter.BaseViewHolder?) {
        super.onBindFooter(viewHolder)
        (viewHolder?.getView(R.id.ivNoData)).setVisible()
        viewHolder?.getTextView(R.id.tvNoData)?.setText(R.string.base_no_data)
        viewHolder?.getView(R.id.btnNoDataRefresh)?.let {
            it.setOnClickListener { onRetryClick(this) }
        }
    }

    /**
     * Retry reaches the refresh call through the listener handed to the base constructor.
     */
    private fun onRetryClick(adapter: AllCategoryAdapter) {
        adapter.listener.refresh()
    }

    override fun getNoMoreLayoutId(): Int {
        return R.layout.third_loading_no_more
    }
}
