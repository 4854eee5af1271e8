/*
 * Base screen for listing cached comic books, letting the user check items and clearing the cache
 * of the checked ones. onInitView attaches the subclass-supplied views to the adapter, observes
 * the view model's book list and then starts loading. Adapter selection callbacks update the
 * stored allSelected flag and the button labels. clearCache hands the adapter's current check
 * state to the view model.
 */
package com.velvera.comic.cache

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.fragment.LoadingFragment
import com.velvera.base.util.formatFileSize
import com.velvera.bookshelf.CollectionAdapter

abstract class ClearComicCacheFragment :
    LoadingFragment<ClearComicCacheViewModel>(),
    CollectionAdapter.ItemActionListener {
    private var views: ViewHolder? = null
    private var allSelected = false

    override fun onInitView(view: View) {
        super.onInitView(view)
        // Each delivered list replaces the items, unchecks everything and shows the empty state
        // when there are no items.
        viewModel.getBooks().observe(this) {
            adapter.setItems(it)
            adapter.selectAll(false)
            setNoDataVisible(adapter.getItemCount() <= 0)
        }

        views = createViews(view)
        views?.let {
            it.recyclerView.adapter = adapter
            it.selectAllButton.setOnClickListener {
                // Toggles from allSelected, which only onSelectionChanged updates, so it follows
                // the adapter's last reported state.
                adapter.selectAll(!allSelected)
            }
            it.clearButton.setOnClickListener { onClearConfirmed() }
        }
        // Loading starts only after the observer above is registered.
        viewModel.loadBooks()
    }

    protected abstract fun createViews(view: View): ViewHolder

    override fun createViewModel(): ClearComicCacheViewModel {
        return ClearComicCacheViewModel()
    }

    protected fun clearCache() {
        // Sends whether every item is checked plus the checked subset, which is null when the
        // adapter has no data.
        viewModel.clearCache(
            adapter.isAllChecked(),
            adapter.data?.filter { it.isCheck },
        )
    }

    protected abstract fun onClearConfirmed()

    protected abstract val adapter: CollectionAdapter

    // Views supplied by subclasses for the list and its bottom action buttons.
    interface ViewHolder {
        val recyclerView: RecyclerView
        val selectAllButton: TextView
        val clearButton: TextView
    }

    override fun onSelectionChanged(
        selectAll: Boolean,
        checkedCount: Int,
    ) {
        allSelected = selectAll
        views?.let {
            it.selectAllButton.text = if (selectAll) "取消全选" else "全选"
            // Adds cacheSize over the checked items; with no data the sum is null and is formatted
            // as 0.
            val size =
                adapter.data
                    ?.filter { i -> i.isCheck }
                    ?.sumOf { i -> i.cacheSize }
            val cacheSize =
                formatFileSize(size ?: 0, 0)
            it.clearButton.text = if (checkedCount > 0) "清除缓存($cacheSize)" else "清除缓存"
            // The clear button is enabled only while at least one item is checked.
            it.clearButton.isEnabled = checkedCount > 0
        }
    }

    override fun onItemLongClick(
        view: View,
        position: Int,
    ) {
        return
    }
}
