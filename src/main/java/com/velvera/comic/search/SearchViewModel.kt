/*
 * Backs a search screen with LiveData for hot keywords, history, recommended words, merged results
 * and search state. Hot keywords and recommendations come from CartoonModel, and history comes
 * from SearchHistoryStore on an IO thread. Only one ComicSearch runs at a time: startSearch stops
 * the previous one first. The view model passes itself in as the listener, so reported results and
 * states flow into searchResults and searchState.
 */
package com.velvera.comic.search

import androidx.lifecycle.MutableLiveData
import com.velvera.base.net.ResultSubscriber
import com.velvera.base.util.filterAlphanumericUpper
import com.velvera.base.vm.BaseViewModel
import com.velvera.comic.api.CartoonModel
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.entity.RecommendWord
import com.velvera.net.SearchListener
import com.velvera.net.SearchState
import rx.Observable
import rx.Observer

open class SearchViewModel : BaseViewModel<CartoonModel>(), SearchListener<MergedSearchResult> {

    /**
     * The active search, or null when none is running; startSearch compares against its keyword.
     */
    private var comicSearch: ComicSearch? = null

    val hotSearch: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }

    val searchHistory: MutableLiveData<ArrayList<String>> by lazy {
        MutableLiveData<ArrayList<String>>()
    }

    val searchResults: MutableLiveData<ArrayList<MergedSearchResult>> by lazy {
        MutableLiveData<ArrayList<MergedSearchResult>>()
    }

    val searchState: MutableLiveData<SearchState> by lazy {
        MutableLiveData<SearchState>()
    }

    /**
     * Cache keyed by the raw keyword; nothing here ever clears it.
     */
    private val recommendWords: HashMap<String, RecommendWord> by lazy {
        HashMap<String, RecommendWord>()
    }

    val recommendWord: MutableLiveData<RecommendWord> by lazy {
        MutableLiveData<RecommendWord>()
    }

    override fun createModel(): CartoonModel {
        return CartoonModel
    }

    fun loadHotSearch() {
        // Failures post nothing, so hotSearch keeps its previous value.
        model?.fetchStringList()?.subscribe(object : ResultSubscriber<List<String>>() {
            override fun onSuccess(data: List<String>?) {
                hotSearch.value = data
            }

            override fun onFailure(e: Throwable?) {
            }
        })
    }

    fun loadSearchHistory() {
        // The empty string only starts the chain, so getHistory runs on the IO scheduler and its
        // result arrives on the main thread.
        Observable.just("")
            .map {
                SearchHistoryStore.getHistory()
            }
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<String>> {
                override fun onNext(data: ArrayList<String>?) {
                    searchHistory.value = data
                }

                override fun onError(e: Throwable?) {
                    searchHistory.value = null
                }

                override fun onCompleted() {
                }
            })
    }

    fun loadRecommendWord(keyword: String) {
        if (recommendWords.containsKey(keyword)) {
            recommendWord.value = recommendWords[keyword]
        } else {
            model?.searchRecommend(keyword)?.subscribe(object : Observer<RecommendWord?> {
                override fun onNext(data: RecommendWord?) {
                    // A null response still caches an empty RecommendWord, so that keyword is not
                    // requested again; errors are not cached, so a later call retries.
                    val recommendWord = data ?: RecommendWord()
                    recommendWord.keyword = keyword
                    recommendWords[keyword] = recommendWord
                    this@SearchViewModel.recommendWord.value = recommendWord
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onCompleted() {
                }

            })
        }
    }

    fun startSearch(current: MergedSearchResult?, page: Int, pageSize: Int, keyword: String?) {
        // The duplicate check below compares the unfiltered keyword.
        if (keyword == null || keyword.filterAlphanumericUpper().isEmpty()) return
        // 正在搜索的结果跟当前一致不再处理
        if (keyword == comicSearch?.getKeyword() && searchState.value == SearchState.ING) return
        // 先停止上一次搜索
        stopSearch()
        // Clears the old list so observers do not show the previous keyword's results during the
        // new search.
        searchResults.value = null
        ComicSearch(keyword, page, pageSize, this).also { comicSearch = it }.setCurrent(current)
    }

    override fun onSearchResults(result: ArrayList<MergedSearchResult>) {
        searchResults.value = result
    }

    fun stopSearch() {
        // STOP is posted only when a search was active, so repeated calls post nothing.
        comicSearch?.let {
            it.cancel()
            comicSearch = null
            searchState.value = SearchState.STOP
        }
    }

    override fun onStateChanged(state: SearchState) {
        searchState.value = state
    }

}
