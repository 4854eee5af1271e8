/*
 * Shows a refreshable, paged list of books filtered by category. After the subclass builds its
 * views, the fragment wires the refresh listener and adapter, then requests the category
 * conditions. When the conditions arrive, the filter is filled and a refresh starts. Each refresh
 * clears the adapter and loads the first page using the filter's current items. Load-more fetches
 * further pages, and any filter selection triggers a new refresh.
 */
package com.velvera.third.category

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.book.data.CategoryInfo
import app.book.data.FilterAdapterFactory
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.velvera.base.adapter.BaseHeaderAdapter
import com.velvera.base.fragment.RefreshFragment
import com.velvera.third.R
import com.velvera.third.entity.RecommendExtra

abstract class AllCategoryFragment() : RefreshFragment<AllCategoryViewModel>(), ItemCallback,
    OnRefreshListener, BaseHeaderAdapter.OnLoadMoreListener, Refreshable {

    companion object {
        /**
         * The keys "extra", "group" and "class" must match the ones the lazy properties below read
         * back.
         */
        fun createArguments(extra: RecommendExtra?, group: String?, className: String?): Bundle {
            return Bundle().apply {
                putSerializable("extra", extra)
                putString("group", group)
                putString("class", className)
            }
        }
    }

    /**
     * Stores the values as arguments so the no-argument constructor can still rebuild the fragment
     * with the same data.
     */
    constructor(extra: RecommendExtra?, group: String?, className: String?) : this() {
        arguments = createArguments(extra, group, className)
    }

    interface ContentView {
        val root: View
        val recyclerView: RecyclerView
        fun getItemSpan(position: Int): Int
    }

    interface MiniFilter {
        val root: View
        val titleView: TextView
        val height: Int
    }

    interface CategoryViews {
        val refreshLayout: SmartRefreshLayout
        val contentView: ContentView
        val headerView: MiniFilter
        val recyclerView: RecyclerView
    }

    protected abstract val categoryType: FilterAdapterFactory
    protected abstract fun createViews(view: View): CategoryViews
    protected abstract val adapter: AllCategoryAdapter<*>

    private var views: CategoryViews? = null
    private val extra by lazy { arguments?.getSerializable("extra") as? RecommendExtra }
    private val group by lazy { arguments?.getString("group") }
    private val className by lazy { arguments?.getString("class") }
    /**
     * The lazy value is captured on first access, so it must not be read before onInitView sets
     * views; otherwise it stays null and every filter?. call does nothing.
     */
    private val filter by lazy {
        views?.let {
            AllCategoryFilter(
                it.contentView,
                it.headerView,
                categoryType,
                it.recyclerView,
                this
            )
        }
    }

    override fun createViewModel(): AllCategoryViewModel {
        return AllCategoryViewModel()
    }

    override fun onInitView(view: View) {
        super.onInitView(view)
        views = createViews(view)
        initView()
    }

    override fun onRetryClick(view: View?) {
        super.onRetryClick(view)
        viewModel.loadClassBookCondition(extra, group, className)
    }

    protected open fun initView() {
        views?.apply {
            refreshLayout.setOnRefreshListener(this@AllCategoryFragment)
            recyclerView.adapter = adapter
        }
        adapter.startRefresh()
        // Removing old observers first keeps a repeated initView from registering duplicate
        // handlers for the same owner.
        viewModel.classBookCondition.removeObservers(this)
        viewModel.classBookCondition.observe(this) {
            // A null or empty condition list shows the error view and loads no books.
            if (it.isNullOrEmpty()) {
                showNoDataError(R.string.base_tip_request_error)
            } else {
                filter?.setItems(it)
                refresh()
            }
        }
        viewModel.bookList.removeObservers(this)
        viewModel.bookList.observe(this) { list ->
            views?.refreshLayout?.finishRefresh()
            // An empty page ends paging; otherwise append it and keep paging enabled.
            if (list.isNullOrEmpty()) {
                adapter.setLoadMoreEnabled(false)
            } else {
                adapter.addBooks(list)
                adapter.setLoadMoreEnabled(true)
            }
        }
        // Observers are registered before the first condition request, so its result goes through
        // the handlers above.
        onRetryClick(null)
    }

    override fun onLoadMore() {
        // Sends the filter's current selection so each further page matches the books already
        // shown.
        viewModel.fetchBooks(extra, group, filter?.getItems())
    }

    override fun onItemSelected(category: String?, item: CategoryInfo?) {
        refresh()
    }

    override fun refresh() {
        views?.apply {
            // Only the refresh animation is triggered here; onRefresh is called directly to do the
            // actual reload.
            refreshLayout.autoRefreshAnimationOnly()
            onRefresh(refreshLayout)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets the filter's scroll offset to 0 because the list is emptied just after.
        filter?.updateScroll(0f)
        adapter.clearBooks()
        adapter.startRefresh()
        viewModel.refreshBooks(extra, group, filter?.getItems())
    }

}
