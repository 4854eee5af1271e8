package com.velvera.comic.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.velvera.base.activity.BaseActivity
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.widget.ClearEditText
import com.velvera.comic.search.qq.QQCartoonSearch
import com.velvera.net.SearchState
import io.legado.app.data.appDb

/**
 * Comic search: hot words and history on the home panel, suggestions while typing, merged results
 * from every enabled source. Subclasses supply the views and adapters.
 */
abstract class SearchActivity : BaseActivity<SearchViewModel>() {

    interface SearchBinding {
        val root: View
        val rootBackButton: View
        val rootSearchInput: ClearEditText
        val rootSearchButton: View
        val rootComicFilterButton: View
        val homeRoot: View
        val homeHistoryEmptyContainer: View
        val homeHistoryRoot: View
        val rootHistoryList: RecyclerView
        val homeHistoryClearAllButton: View
        val homeHotSearchClearHistoryButton: View
        val homeHotSearchList: RecyclerView
        val result: View
        val resultLoading: View
        val resultProgressBar: ProgressBar
        val resultCount: TextView
        val resultList: RecyclerView
        val thinkRecommendList: RecyclerView
    }

    var from = 6
        private set

    lateinit var binding: SearchBinding
        private set

    abstract fun createBinding(): SearchBinding
    abstract fun createHotSearchAdapter(): HotSearchAdapter
    abstract fun createRecommendAdapter(): RecommendWordAdapter
    abstract fun createHistoryAdapter(): SearchHistoryAdapter
    abstract fun createResultAdapter(): SearchResultAdapter
    abstract fun createProgressDialog(): TwoButtonDialog

    override fun createViewModel() = SearchViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getIntExtra("from", 6)
        binding = createBinding()
        setContentView(binding.root)
        val vm = viewModel
        binding.homeHotSearchList.layoutManager = GridLayoutManager(this, 3)
        binding.homeHotSearchList.adapter = createHotSearchAdapter()
        binding.rootHistoryList.layoutManager = LinearLayoutManager(this)
        binding.rootHistoryList.adapter = createHistoryAdapter()
        binding.thinkRecommendList.layoutManager = LinearLayoutManager(this)
        binding.thinkRecommendList.adapter = createRecommendAdapter()
        binding.resultList.layoutManager = LinearLayoutManager(this)
        binding.resultList.adapter = createResultAdapter()

        binding.rootBackButton.setOnClickListener { onBackPressed() }
        binding.rootSearchButton.setOnClickListener { searchWithKeyword(binding.rootSearchInput.text?.toString().orEmpty()) }
        binding.rootSearchInput.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) searchWithKeyword(v.text.toString()) }
        }
        binding.rootSearchInput.doAfterTextChanged { text ->
            val keyword = text?.toString()?.trim().orEmpty()
            if (keyword.isEmpty()) {
                vm.stopSearch()
                showPanel(binding.homeRoot)
            } else if (keyword != searchedKeyword) {
                vm.loadRecommendWord(keyword)
            }
        }
        binding.homeHistoryClearAllButton.setOnClickListener {
            SearchHistoryStore.clearHistory()
            vm.loadSearchHistory()
        }
        binding.homeHotSearchClearHistoryButton.setOnClickListener { createHotSearchAdapter().showNextPage() }

        vm.hotSearch.observe(this) { createHotSearchAdapter().setItems(it) }
        vm.searchHistory.observe(this) {
            createHistoryAdapter().setHistory(it)
            binding.homeHistoryRoot.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        vm.recommendWord.observe(this) {
            // Only the suggestions for what the input holds now are shown.
            if (it.keyword == binding.rootSearchInput.text?.toString()?.trim() && it.keyword != searchedKeyword) {
                createRecommendAdapter().setWord(it)
                showPanel(binding.thinkRecommendList)
            }
        }
        vm.searchResults.observe(this) { createResultAdapter().setList(it) }
        QQCartoonSearch.getResolvedTitles().observe(this) { createResultAdapter().notifyDataSetChanged() }
        vm.searchState.observe(this) {
            val searching = it == SearchState.ING
            binding.resultLoading.visibility = if (searching) View.VISIBLE else View.GONE
            binding.resultProgressBar.visibility = if (searching) View.VISIBLE else View.GONE
            binding.resultCount.text = vm.searchResults.value?.size?.toString() ?: "0"
        }

        vm.loadHotSearch()
        vm.loadSearchHistory()
        showPanel(binding.homeRoot)
        intent.getStringExtra("keyword")?.takeIf { it.isNotBlank() }?.let { searchWithKeyword(it) }
    }

    private var searchedKeyword: String? = null

    private fun showPanel(panel: View) {
        for (view in listOf(binding.homeRoot, binding.thinkRecommendList, binding.result)) {
            view.visibility = if (view === panel) View.VISIBLE else View.GONE
        }
    }

    /** Searches every enabled comic source for the keyword and records it in the history. */
    fun searchWithKeyword(keyword: String) {
        val word = keyword.trim()
        if (word.isEmpty()) return
        if (appDb.bookSourceDao.comicCount < 1) {
            createProgressDialog()
            return
        }
        searchedKeyword = word
        binding.rootSearchInput.setText(word)
        binding.rootSearchInput.setSelection(word.length)
        KeyboardUtils.hideSoftInput(this)
        createHistoryAdapter().run {
            addKeyword(word)
            getHistory()?.let { SearchHistoryStore.saveHistory(it) }
        }
        binding.homeHistoryRoot.visibility = View.VISIBLE
        showPanel(binding.result)
        viewModel.startSearch(null, 1, 1, word)
    }

    override fun onBackPressed() {
        if (binding.result.visibility == View.VISIBLE || binding.thinkRecommendList.visibility == View.VISIBLE) {
            viewModel.stopSearch()
            searchedKeyword = null
            binding.rootSearchInput.text = null
            showPanel(binding.homeRoot)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        viewModel.stopSearch()
        super.onDestroy()
    }
}
