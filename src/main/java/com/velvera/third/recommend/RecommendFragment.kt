/*
 * Shows the recommendation sections for one tab in a pull-to-refresh list. onInitView looks up the
 * views, then initView attaches the adapter and observer and starts the first load. Each refresh
 * asks the view model to load using the tab's script, and each result ends the refresh and fills
 * the adapter.
 */
package com.velvera.third.recommend

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velvera.base.bean.TabBarData
import com.velvera.base.fragment.RefreshFragment
import com.velvera.third.R

abstract class RecommendFragment : RefreshFragment<RecommendViewModel>, OnRefreshListener {

    /**
     * Read lazily, on first use after arguments are set; a missing or non-Tab value gives null, so
     * the load receives a null script.
     */
    private val tab = lazy { arguments?.getSerializable("tab") as? TabBarData.Tab }

    private fun getTab() = tab.value

    constructor() : super()
    constructor(tab: TabBarData.Tab) : super() {
        arguments = createArguments(tab)
    }

    /**
     * Null until onInitView runs findViews; safe calls skip view work before then.
     */
    private var views: Views? = null

    interface Views {
        fun smartRefreshLayout(): SmartRefreshLayout

        fun recyclerView(): RecyclerView
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadRecommend(getTab()?.script)
    }

    protected open fun initView() {
        views?.recyclerView()?.itemAnimator = null
        views?.recyclerView()?.adapter = getAdapter()
        views?.smartRefreshLayout()?.setOnRefreshListener(this)
        viewModel.recommendLiveData.observe(this) {
            views?.smartRefreshLayout()?.finishRefresh()
            getAdapter().setData(it)
            // A null or empty result shows the request-error tip instead of a blank list.
            if (getAdapter().itemCount <= 0) {
                showNoDataError(R.string.base_tip_request_error)
            }
        }
        // Starts the first load only after the observer is attached.
        onRetryClick(null)
    }

    override fun onInitView(view: View) {
        super.onInitView(view)
        views = findViews(view)
        initView()
    }

    override fun onRetryClick(v: View?) {
        super.onRetryClick(v)
        // autoRefreshAnimationOnly plays the header animation without firing the listener, so
        // onRefresh is called directly.
        views?.smartRefreshLayout()?.autoRefreshAnimationOnly()
        views?.let { onRefresh(it.smartRefreshLayout()) }
    }

    protected abstract fun findViews(view: View): Views

    protected abstract fun getAdapter(): RecommendAdapter

    override fun createViewModel() = RecommendViewModel()

    companion object {

        // The "tab" key must match the one read by the tab property.
        fun createArguments(tab: TabBarData.Tab) = Bundle().apply { putSerializable("tab", tab) }
    }
}
