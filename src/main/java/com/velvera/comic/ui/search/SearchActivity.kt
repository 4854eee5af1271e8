/*
 * Adapts a shared comic search screen to this app by supplying its view binding, list adapters and
 * a dialog shown when no source is available. createBinding inflates QmBaseSearchBinding, adjusts
 * the title bar and wraps the result in SearchBindingImpl, which hands the base class the views it
 * asks for. The four adapter factories return lazily built adapters whose item clicks look up the
 * tapped entry by position and pass it to searchWithKeyword. The title-bar button and the dialog's
 * positive button both open BookSourceActivity.
 */
package com.velvera.comic.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.ui.databinding.QmBaseSearchBinding
import com.velvera.base.util.setVisible
import com.velvera.base.util.showDialogFragment
import com.velvera.base.widget.ClearEditText
import com.velvera.comic.ui.R
import io.legado.app.ui.book.source.manage.BookSourceActivity

class SearchActivity : com.velvera.comic.search.SearchActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, resultCount: Int, key: String?) {
            // Only an Activity context launches the screen; a null or any other context returns
            // without starting anything.
            val intent = if (context is Activity) {
                Intent(context, SearchActivity::class.java)
            } else {
                return
            }
            intent.run {
                // The result count travels under the "from" extra and the search text under
                // "keyword"; a null key is still put.
                putExtra("from", resultCount)
                putExtra("keyword", key)
                context.startActivity(this)
            }
        }

        /**
         * Opens the book source manager through ActivityUtils, so no caller context is needed.
         */
        private fun openBookSourceManager(it: View?) {
            ActivityUtils.startActivity(BookSourceActivity::class.java)
        }
    }

    override fun createBinding(): com.velvera.comic.search.SearchActivity.SearchBinding {
        return QmBaseSearchBinding.inflate(LayoutInflater.from(this)).apply {
            // The title-bar button is made visible and wired to the source manager, and the title
            // text comes from a string resource.
            title.gdtPlatform.setVisible()
            title.gdtPlatform.setOnClickListener {
                openBookSourceManager(it)
            }
            title.tvTitle.setText(R.string.base_app_cartoon)
        }.let { vb ->
            SearchBindingImpl(vb)
        }
    }

    override fun createHotSearchAdapter(): com.velvera.comic.search.HotSearchAdapter {
        // Reading .value builds the adapter on the first call, and later calls get that same
        // instance back.
        return hotSearchAdapter.value
    }

    override fun createRecommendAdapter(): com.velvera.comic.search.RecommendWordAdapter {
        return recommendWordAdapter.value
    }

    override fun createHistoryAdapter(): com.velvera.comic.search.SearchHistoryAdapter {
        return searchHistoryAdapter.value
    }

    override fun createResultAdapter(): com.velvera.comic.search.SearchResultAdapter {
        return searchResultAdapter.value
    }

    /**
     * Builds the dialog and shows it at once through apply, so calling this displays it as well as
     * returning it.
     */
    override fun createProgressDialog(): TwoButtonDialog {
        return TwoButtonDialog.newInstance(
            getString(R.string.search_no_source),
            getString(R.string.base_cancel),
            getString(R.string.search_no_source_add),
            false,
            object : TwoButtonDialog.OnButtonClickListener {
                override fun onPositiveClick(dialog: TwoButtonDialog) {
                    // Opens the source manager while this screen stays open underneath.
                    ActivityUtils.startActivity(BookSourceActivity::class.java)
                }

                override fun onNegativeClick(dialog: TwoButtonDialog) {
                    // Declining closes the whole search screen, not just the dialog.
                    finish()
                }
            }
        ).apply { showDialogFragment(this@SearchActivity) }
    }

    /**
     * Each getter reads through to the inflated binding on every access, mapping the base class's
     * view slots onto nodes of QmBaseSearchBinding.
     */
    private class SearchBindingImpl(
        private val binding: QmBaseSearchBinding
    ) : com.velvera.comic.search.SearchActivity.SearchBinding {
        override val root: View
            get() = binding.root
        override val rootBackButton: View
            get() = binding.title.btnBack
        override val rootSearchInput: ClearEditText
            get() = binding.title.etInput
        override val rootSearchButton: View
            get() = binding.title.btnSearch
        override val rootComicFilterButton: View
            get() = binding.title.btnType
        override val homeRoot: View
            get() = binding.home.root
        /**
         * The history-empty slot is backed by the hot-search section's root view.
         */
        override val homeHistoryEmptyContainer: View
            get() = binding.home.hot.root
        override val homeHistoryRoot: View
            get() = binding.home.history.root
        override val rootHistoryList: RecyclerView
            get() = binding.home.history.rvHistory
        override val homeHistoryClearAllButton: View
            get() = binding.home.history.btnClearHistory
        /**
         * This slot is backed by the hot-search section's btnChange view.
         */
        override val homeHotSearchClearHistoryButton: View
            get() = binding.home.hot.btnChange
        override val homeHotSearchList: RecyclerView
            get() = binding.home.hot.rvHot
        override val result: View
            get() = binding.result.root
        override val resultLoading: View
            get() = binding.result.llSearching
        override val resultProgressBar: ProgressBar
            get() = binding.result.pbSearching
        override val resultCount: TextView
            get() = binding.result.tvSearching
        override val resultList: RecyclerView
            get() = binding.result.rvResult
        override val thinkRecommendList: RecyclerView
            get() = binding.think.root
    }

    /**
     * `from` is read only when the adapter is first built, so later changes to it do not reach an
     * existing adapter.
     */
    private val searchResultAdapter = lazy { SearchResultAdapter(from) }

    private val hotSearchAdapter = lazy { HotSearchAdapter().apply {
        // getOrNull guards the position, so a stale index or null data makes the click do nothing.
        setOnItemClickListener { _, position ->
            getData()?.getOrNull(position)?.let {
                this@SearchActivity.searchWithKeyword(it)
            }
        }
    } }

    private val searchHistoryAdapter = lazy { SearchHistoryAdapter().apply {
        setOnItemClickListener { _, position ->
            getHistory()?.getOrNull(position)?.let {
                this@SearchActivity.searchWithKeyword(it)
            }
        }
    } }

    private val recommendWordAdapter = lazy { RecommendWordAdapter().apply {
        setOnItemClickListener { _, position ->
            getWord()?.data?.getOrNull(position)?.name?.let {
                this@SearchActivity.searchWithKeyword(it)
            }
        }
    } }
}
