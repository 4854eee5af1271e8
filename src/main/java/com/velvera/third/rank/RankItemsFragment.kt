/*
 * Shows a list of ranked books for one rank period, and subclasses supply the views, the book
 * adapter and the period-picker dialog. Every query input is read from the parent RankTabFragment
 * each time it is needed. onInitView connects the refresh and load-more callbacks to this
 * fragment, selects the first period if there is one, observes the view model's bookList, and then
 * starts the first load. Both refresh and load more pass the period whose id equals selectedTitle.
 */
package com.velvera.third.rank

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.dialog.BaseDialog
import com.velvera.base.fragment.RefreshFragment
import com.velvera.base.util.setVisible
import com.velvera.base.util.showDialogFragment
import com.velvera.third.R
import app.book.data.CategoryHeader

/**
 * The fragment is its own refresh and load-more listener, so the layout's gestures call onRefresh
 * and onLoadMore below.
 */
abstract class RankItemsFragment : RefreshFragment<RankViewModel>(), OnRefreshListener, OnLoadMoreListener {

    protected abstract fun createContentViews(view: View): ContentViews
    protected abstract fun createBookAdapter(): RankBookAdapter

    protected abstract fun createDialog(
        data: List<String>?,
        selectedTitle: String,
        ranks: List<CategoryHeader>?,
        listener: BaseAdapter.OnItemClickListener
    ): BaseDialog


    /**
     * Gives this base class access to widgets in the subclass's layout; it is built once in
     * onInitView and held in contentViews.
     */
    interface ContentViews {
        fun getRefreshLayout(): SmartRefreshLayout
        fun getTitleView(): TextView
        fun getSubtitleView(): TextView
        fun getPlaceholderView(): View
        fun getRecyclerView(): RecyclerView
    }

    override fun createViewModel(): RankViewModel = RankViewModel()

    private var contentViews: ContentViews? = null
    /**
     * These getters read the parent again on every access and yield null when the parent is not a
     * RankTabFragment, so any request sent then carries nulls.
     */
    private val recommendExtra get() = (parentFragment as? RankTabFragment)?.extra
    private val rankName get() = (parentFragment as? RankTabFragment)?.tab
    private val categoryItems get() = (parentFragment as? RankTabFragment)?.items
    private val rankData get() = (parentFragment as? RankTabFragment)?.selectedItem
    private val rankInfo get() = (parentFragment as? RankTabFragment)?.selectedRank

    //当前选中的榜单
    private var selectedTitle: String = ""

    override fun onInitView(view: View) {
        super.onInitView(view)

        contentViews = createContentViews(view)
        contentViews?.run {
            getRecyclerView().adapter = createBookAdapter()
            getRefreshLayout().setOnRefreshListener(this@RankItemsFragment)
            getRefreshLayout().setOnLoadMoreListener(this@RankItemsFragment)
            rankData?.run {
                // The placeholder, title and default selection are set only when the rank data
                // has at least one period.
                if (!rankPeriod.isNullOrEmpty()) {
                    getPlaceholderView().setVisible()
                    getSubtitleView().text = title
                    //默认选中第一个
                    setSelected(rankPeriod!![0])
                }
            }
            getTitleView().setOnClickListener {
                //展开列表
                lateinit var dialog: BaseDialog
                // The clicked position indexes rankPeriod, and getOrNull ignores positions past
                // its end, e.g. position 3 with two periods does nothing.
                dialog = createDialog(rankData?.rankPeriod, selectedTitle, rankInfo?.periods) { _, position ->
                    rankData?.rankPeriod?.getOrNull(position)?.let {
                        //回调是在列表中的一个选项，如果选中一样，直接返回
                        if (selectedTitle == it) return@let
                        setSelected(it)
                        dialog.dismissAllowingStateLoss()
                        //重新加载
                        onRetryClick(null)
                    }
                }
                dialog.showDialogFragment(activity)
            }
        }

        // Clearing earlier observers first keeps a repeated onInitView from stacking a second
        // observer that would append each batch twice.
        viewModel.bookList.removeObservers(this)
        viewModel.bookList.observe(this, {
            contentViews?.run {
                getRefreshLayout().finishRefresh()
                getRefreshLayout().finishLoadMore()
                // A null or empty batch turns load more off; a non-empty batch turns it back on
                // and is appended to the adapter.
                if (it.isNullOrEmpty()) {
                    getRefreshLayout().setEnableLoadMore(false)
                } else {
                    getRefreshLayout().setEnableLoadMore(true)
                    createBookAdapter().addAll(it)
                }
                // If the adapter still holds no items after this batch, the request-error text is
                // shown as the no-data state.
                if (createBookAdapter().itemCount <= 0) {
                    showNoDataError(R.string.base_tip_request_error)
                }
            }
        })

        // The first load goes through onRetryClick so that the refresh animation starts too.
        onRetryClick(null)
    }

    private fun setSelected(name: String) {
        //保存选中项
        selectedTitle = name
        //显示标题
        contentViews?.getTitleView()?.text = rankInfo?.periods?.find { it.id == name }?.title
    }

    override fun onRetryClick(view: View?) {
        super.onRetryClick(view)
        contentViews?.run {
            // autoRefreshAnimationOnly plays the animation without firing the listener, so
            // onRefresh is called directly.
            getRefreshLayout().autoRefreshAnimationOnly()
            onRefresh(getRefreshLayout())
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The adapter is cleared before the load so the result starts a fresh list, while
        // onLoadMore appends without clearing.
        createBookAdapter().clear()
        viewModel.loadBookList(recommendExtra, rankName, categoryItems, rankData, rankInfo?.periods?.find { it.id == selectedTitle })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.requestBookList(recommendExtra, rankName, categoryItems, rankData, rankInfo?.periods?.find { it.id == selectedTitle })
    }


}
