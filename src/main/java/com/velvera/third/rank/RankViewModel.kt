/*
 * Loads ranking data through ThirdModel and publishes each result to a LiveData field for
 * observers. Each load method subscribes to an Rx Observable from the model. onNext writes the
 * result and onError writes null, so observers must treat null as a failed request. Book lists are
 * paged: loadBookList resets the page counter and then requests page 1, and later calls to
 * requestBookList fetch the following pages. loadRank and loadRankFilter show the loader, and
 * every onNext and onError hides it.
 */
package com.velvera.third.rank

import androidx.lifecycle.MutableLiveData
import app.book.data.CategoryHeader
import app.book.data.BookRankGroup
import app.book.data.CategoryFilterItem
import app.book.data.RankCategory
import com.velvera.base.vm.BaseViewModel
import com.velvera.third.ThirdModel
import com.velvera.third.entity.BaseBook
import com.velvera.third.entity.RecommendExtra
import rx.Subscriber

class RankViewModel : BaseViewModel<ThirdModel>() {

    // 当前页码
    private var pageIndex = 0
    /**
     * Filter options from loadRankFilter, or null after a failed request.
     */
    val rankFilter: MutableLiveData<List<CategoryFilterItem>> by lazy { MutableLiveData<List<CategoryFilterItem>>() }
    /**
     * Ranking groups from loadRankList, or null after a failed request.
     */
    val rankList: MutableLiveData<BookRankGroup> by lazy { MutableLiveData<BookRankGroup>() }
    /**
     * Single ranking item from loadRank, or null after a failed request.
     */
    val rank: MutableLiveData<CategoryFilterItem> by lazy { MutableLiveData<CategoryFilterItem>() }
    /**
     * Latest page of books from requestBookList, or null after a failed request.
     */
    val bookList: MutableLiveData<List<BaseBook>?> by lazy { MutableLiveData<List<BaseBook>?>() }

    /**
     * Returns the ThirdModel object itself, not a new instance.
     */
    override fun createModel(): ThirdModel = ThirdModel

    /**
     * 加载排行
     */
    fun loadRank(extra: RecommendExtra?) {
        // The loader shown here is hidden only in onNext or onError, because onCompleted does
        // nothing.
        showLoading()
        model.rank(extra)
            .subscribe(object : Subscriber<CategoryFilterItem>() {
                override fun onNext(result: CategoryFilterItem?) {
                    hideLoading()
                    rank.value = result
                }

                override fun onError(e: Throwable?) {
                    hideLoading()
                    // Null is published so observers can tell a failure apart from a result.
                    rank.value = null
                }

                override fun onCompleted() {}
            })
    }

    /**
     * 加载排行筛选项
     */
    fun loadRankFilter(extra: RecommendExtra?) {
        showLoading()
        model.rankFilter(extra)
            .subscribe(object : Subscriber<List<CategoryFilterItem>>() {
                override fun onNext(result: List<CategoryFilterItem>?) {
                    hideLoading()
                    rankFilter.value = result
                }

                override fun onError(e: Throwable?) {
                    hideLoading()
                    rankFilter.value = null
                }

                override fun onCompleted() {}
            })
    }

    /**
     * 加载排行榜列表
     * @param extra 扩展参数
     * @param filter 筛选项
     */
    fun loadRankList(extra: RecommendExtra?, filter: List<CategoryFilterItem>?) {
        // Unlike loadRank and loadRankFilter, this method does not show the loader, but both
        // callbacks still hide it.
        model.rankList(extra, filter)
            .subscribe(object : Subscriber<BookRankGroup>() {
                override fun onNext(result: BookRankGroup?) {
                    hideLoading()
                    rankList.value = result
                }

                override fun onError(e: Throwable?) {
                    hideLoading()
                    rankList.value = null
                }

                override fun onCompleted() {}
            })
    }

    /**
     * 加载书籍列表
     * @param extra 扩展参数
     * @param bookType 书籍类型
     */
    fun loadBookList(extra: RecommendExtra?, bookType: String?, selItems: List<CategoryFilterItem>?,
                     selCategory: RankCategory?, filter: CategoryHeader?) {
        // 请求第一页
        pageIndex = 0
        // pageIndex is now 0, and requestBookList raises it to 1 before sending, so this call asks
        // for the first page.
        requestBookList(extra, bookType, selItems, selCategory, filter)
    }

    /**
     * 请求书籍列表
     * @param extra 扩展参数
     * @param bookType 书籍类型
     */
    fun requestBookList(extra: RecommendExtra?, bookType: String?, selItems: List<CategoryFilterItem>?,
                        selCategory: RankCategory?, filter: CategoryHeader?) {
        // The page number is incremented before sending, so pages go 1, 2, 3. It is restored
        // on error, so the next call asks for the failed page again.
        pageIndex++
        val requestedPage = pageIndex
        // pageIndex here equals requestedPage, the page number that was just incremented.
        model.rankBookList(extra, bookType, selItems, selCategory, filter, pageIndex)
            .subscribe(object : Subscriber<List<BaseBook>>() {
                override fun onNext(result: List<BaseBook>?) {
                    hideLoading()
                    // Each page replaces the previous value instead of being added to it.
                    bookList.value = result
                }

                override fun onError(e: Throwable?) {
                    hideLoading()
                    // The counter is rolled back only if nothing changed it in the meantime. For
                    // example, page 2 is requested, then loadBookList resets the counter and page
                    // 1 is requested, and only then does page 2 fail. pageIndex is 1 and
                    // requestedPage is 2, so the counter stays at 1.
                    if (pageIndex == requestedPage) pageIndex--
                    bookList.value = null
                }

                override fun onCompleted() {}
            })
    }
}
