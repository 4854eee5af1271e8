/*
 * Lists collected comics, narrows them by a typed keyword or by a read-time filter picked in a
 * dialog, and checks them for updates. Each emission of the view model's collections goes into the
 * adapter. The first emission starts loadStatus, and a later non-empty one starts loadUpdateStatus
 * when the last check is more than an hour old. Each updateStatus result is counted and reported
 * through the swipe layout's loading message. EventBus events, registered from onCreate to
 * onDestroy, ask for the list to be fetched again, and a Defaults event waits until the fragment
 * is resumed.
 */
package com.velvera.comic.collect

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.velvera.base.bookshelf.BookshelfFragment
import com.velvera.base.util.gone
import com.velvera.base.util.visible
import com.velvera.bookshelf.CollectionAdapter
import com.velvera.bookshelf.folder.entity.BookItem
import com.velvera.bookshelf.folder.entity.Defaults
import com.velvera.bookshelf.folder.entity.FolderInfo
import com.velvera.bookshelf.folder.entity.Placeholder
import com.velvera.comic.R
import com.velvera.comic.entity.CollectManager
import com.velvera.comic.entity.Comic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class CartoonCollectionFragment : BookshelfFragment<CartoonCollectionViewModel>(),
    CollectionAdapter.ItemActionListener,
    TextWatcher {

    /**
     * The adapter holds the keyword, category and books; the three public properties below only
     * read them back from it.
     */
    protected abstract val adapter: BookshelfAdapter<*>
    /**
     * Set only when a non-null updateStatus arrives and stays 0 until then, so the hour check
     * always passes before the first successful check.
     */
    private var lastRefreshTime = 0L
    private var firstLoad = true
    /**
     * Set by a Defaults event and cleared only when the reload actually runs while resumed.
     */
    private var pendingReload = false
    private var resumed = false
    /**
     * Cleared during applyFilter so that clearing nameInput does not run keyword filtering.
     */
    private var filterEnabled = true

    val keyword: String?
        get() = adapter.keyword

    val category: String
        get() = adapter.category

    val books: List<FolderInfo>?
        get() = adapter.books

    private fun refresh() {
        // `isEmpty() != false` is true both for a null value and an empty list, so both take the
        // full fetch path.
        if (viewModel.collections.value?.isEmpty() != false) {
            fetchCollection()
        } else {
            loadWithLoading()
        }
    }

    private fun loadWithLoading() {
        binding?.swipeRefreshLayout?.showLoading("获取更新中")
        viewModel.loadUpdateStatus()
    }

    private fun fetchCollection() {
        binding?.swipeRefreshLayout?.showLoading("获取更新中")
        viewModel.loadStatus()
    }

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Every edit filters the list again, and the back icon, which clears the input, shows only
     * while there is text.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        filterByKeyword()
        binding?.presenter?.run {
            if (nameInput.length() > 0) {
                backIcon.visible()
            } else backIcon.gone()
        }
    }

    fun filterByKeyword() {
        binding?.presenter?.run {
            // Ignored while a read-time filter is being applied
            if (!filterEnabled) return@run
            adapter.keyword = nameInput.text.toString()
            // Keyword filtering always resets the category to "all" and replaces the title.
            adapter.category = "all"
            titleText.text = "筛选"
            adapter.filter(true)
        }
    }

    protected abstract fun createBinding(view: View): ReadTimeFilterPresenterProvider

    override fun createViewModel(): CartoonCollectionViewModel = CartoonCollectionViewModel()

    override fun onInitView(view: View) {
        super.onInitView(view)
        binding = createBinding(view)
        binding?.run {
            presenter.root.visible()
            // A click on the loading view is passed on as a long click with position -1.
            presenter.loadingView.setOnClickListener { onItemLongClick(it, -1) }
            presenter.emptyView.setOnClickListener{showFilterDialog()}
            presenter.nameInput.addTextChangedListener(this@CartoonCollectionFragment)
            presenter.backIcon.setOnClickListener{
                presenter.nameInput.setText("")
            }
            swipeRefreshLayout.setDistanceToLoading(getLoadingDistance())
            swipeRefreshLayout.setOnRefreshListener { refresh() }
            recyclerView.adapter = adapter
        }
        // Removing earlier observers first keeps a second onInitView from adding a second observer
        // on the same owner.
        viewModel.collections.removeObservers(this)
        viewModel.collections.observe(this) {
            adapter.books = it
            if (firstLoad) {
                firstLoad = false
                fetchCollection()
            } else if (adapter.innerAdapter.itemCount == 0) {
                binding?.swipeRefreshLayout?.hideLoading(
                    getString(R.string.comic_no_collection), 1000L
                )
            } else {
                binding?.swipeRefreshLayout?.hideLoading()
                // Reload update status when the last check is older than an hour
                if (System.currentTimeMillis() - lastRefreshTime > 3600 * 1000) loadWithLoading()
            }
        }
        viewModel.updateStatus.removeObservers(this)
        viewModel.updateStatus.observe(this) {
            // A null status is treated as a failed update check and leaves lastRefreshTime
            // unchanged.
            if (it == null) {
                binding?.swipeRefreshLayout?.hideLoading("获取更新失败", 1000L)
                return@observe
            }
            lastRefreshTime = System.currentTimeMillis()
            val count = CollectManager.countUpdated(it)
            // The adapter is redrawn before the message so that updated marks appear along with
            // the count.
            adapter.notifyDataChanged()
            if (count > 0) {
                binding?.swipeRefreshLayout?.hideLoading("有${count}部漫画更新", 1000L)
            } else {
                binding?.swipeRefreshLayout?.hideLoading("暂无更新", 1000L)
            }
        }
    }

    override fun onFileClick(view: View, folderItem: BookItem) {
        // Items that are not Comic are ignored.
        if (folderItem is Comic) {
            CollectManager.updateLocalStatus(folderItem)
            showStatus(1, folderItem.title2)
        }
    }

    protected abstract fun showStatus(type: Int, tips: String?)

    private fun showFilterDialog() {
        activity?.let { KeyboardUtils.hideSoftInput(it) }
        ReadTimeFilterDialog(this@CartoonCollectionFragment).show()
    }

    protected abstract fun getLoadingDistance(): Int

    fun applyFilter(
        filter: ReadTimeFilter
    ) {
        binding?.presenter?.run {
            // Clearing nameInput below calls onTextChanged right away; without this flag,
            // filterByKeyword would reset the category to "all" and overwrite the title set by the
            // filter.
            filterEnabled = false
            adapter.keyword = ""
            adapter.category = filter.type
            titleText.text = filter.title
            nameInput.setText("")
            adapter.filter()
            filterEnabled = true
        }
    }

    var binding: ReadTimeFilterPresenterProvider? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // A pending reload takes priority and runs fetchCollections(false); otherwise each resume
        // fetches with true.
        if (!loadIfPending()) viewModel.fetchCollections(true)
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    private fun loadIfPending(): Boolean {
        // Both conditions are needed, because an event can arrive while the fragment is paused.
        if (pendingReload && resumed) {
            pendingReload = false
            viewModel.fetchCollections(false)
            return true
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: Placeholder) {
        // A Placeholder event fetches straight away, whether or not the fragment is resumed.
        viewModel.fetchCollections(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reload(event: Defaults) {
        pendingReload = true
        // If the fragment is paused, the flag stays set and onResume runs the reload.
        loadIfPending()
    }

    override fun onDestroy() {
        // Unregistering here matches the register call in onCreate, so events stop once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
