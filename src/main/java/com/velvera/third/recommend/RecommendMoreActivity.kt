/*
 * Shows the books of one recommend section, which is handed over through a static companion field
 * before launch; subclasses supply the view binding and the adapter. onCreate fills the adapter
 * with the section's own books. When both the app and more strings are present, it observes the
 * view model's bookList, wires pull-to-refresh and load-more, and starts a first refresh;
 * otherwise pull-to-refresh is turned off. Each refresh clears the adapter, re-adds the section's
 * books and asks the view model to reload from page one, while load-more asks for the next page.
 * The static args are cleared on destroy unless the activity is only being recreated for a
 * configuration change.
 */
package com.velvera.third.recommend

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velvera.base.activity.BaseTitleBarActivity
import com.velvera.base.adapter.BaseHeaderAdapter
import com.velvera.third.category.AllCategoryAdapter
import com.velvera.third.category.Refreshable
import app.book.data.RecommendSection

abstract class RecommendMoreActivity : BaseTitleBarActivity<RecommendMoreViewModel>(), Refreshable,
    BaseHeaderAdapter.OnLoadMoreListener, OnRefreshListener {
    private var binding: Binding? = null

    /**
     * 分类的app字符串
     */
    private var app = ""

    /**
     * 分类的more字符串
     */
    private var more = ""

    interface Binding {
        val root: View
        val refreshLayout: SmartRefreshLayout
        val recyclerView: RecyclerView
    }

    protected abstract val adapter: AllCategoryAdapter<*>

    protected abstract fun createBinding(): Binding

    override fun createViewModel(): RecommendMoreViewModel {
        return RecommendMoreViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the companion value once, so every step below reads the same section.
        val args = args
        setTitle(args?.title)
        binding = createBinding()
       binding?.let {
           setContentView(it.root)
       }
        binding?.recyclerView?.adapter = adapter
        args?.books?.let {
            adapter.addBooks(it)
        }
        // Load-more stays off until the observer receives a non-empty page, so the section's books
        // alone never trigger a page request.
        adapter.setLoadMoreEnabled(false)
        val app = args?.app
        val more = args?.more
        if (!app.isNullOrEmpty() && !more.isNullOrEmpty()) {
            // Drops any earlier observer registered on this view model's bookList, so each page is
            // added to the adapter only once.
            viewModel.bookList.removeObservers(this)
            viewModel.bookList.observe(this, Observer { books ->
                binding?.refreshLayout?.finishRefresh()
                // A null value (which also follows a failed request) or an empty page ends paging
                // by switching load-more off.
                if (books == null || books.isEmpty()) {
                    adapter.setLoadMoreEnabled(false)
                    return@Observer
                }
                adapter.addBooks(books)
                adapter.setLoadMoreEnabled(true)
            })
            binding?.refreshLayout?.setOnRefreshListener(this)
            adapter.setOnLoadMoreListener(this)
            this.app = app
            this.more = more
            refresh()
        } else {
            binding?.refreshLayout?.setEnableRefresh(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) {
            args = null
        }
    }

    override fun onLoadMore() {
        viewModel.loadPage(app, more)
    }

    override fun refresh() {
        binding?.let {
            it.refreshLayout.autoRefreshAnimationOnly()
            onRefresh(it.refreshLayout)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        adapter.clearBooks()
        // The section's books are re-added so they stay at the top of the list after a refresh.
        args?.books?.let {
            adapter.addBooks(it)
        }
        adapter.startRefresh()
        viewModel.reload(app, more)
    }

    companion object {
        /**
         * 分类参数
         */
        private var args: RecommendSection? = null
        fun setArgs(args: RecommendSection?) {
            Companion.args = args
        }
    }
}
