/*
 * Keeps one BookListConfig in memory and mirrors it to liveData. sync resolves the app's
 * BookSearchTarget file to a URL and fetches the config through getObject. It then passes the
 * result, or null on error, to updateCachedData, which sets both cachedData and liveData.
 */
package com.velvera.third

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.velvera.base.bean.StaticFile
import com.velvera.base.util.getObject
import com.velvera.base.util.subscribeMapped
import com.velvera.base.vm.BaseViewModel
import app.book.data.BookListConfig
import repository.BookRepository
import rx.Observer

/**
 * 三方书籍的一些缓存
 *
 */

object Third : BaseViewModel<BookRepository>() {
    override fun createModel(): BookRepository {
        return BookRepository
    }

    /** 获取缓存数据, 需要提前调用 [sync] 方法 */
    var cachedData: BookListConfig? = null
        private set

    private fun updateCachedData(data: BookListConfig?) {
        // A null never overwrites a cached config; it is stored only while the cache is empty.
        if (cachedData == null || data != null) {
            //空缓存不允许覆盖有效缓存
            cachedData = data
            liveData.value = data
        }
    }

    @JvmStatic
    val liveData: MutableLiveData<BookListConfig?> by lazy {
        MutableLiveData<BookListConfig?>()
    }

    /**
     * 已做了缓存检测.
     */
    @JvmStatic
    fun sync() {
        subscribeMapped("", { _: String? ->
            val fileUrl = (Utils.getApp() as? BookSearchTarget)?.fileUrl
            val file = StaticFile.getFileByName(fileUrl)
            file?.url?.let {
                // 86400L * 1000 * 30 is thirty days in milliseconds, 2,592,000,000, computed as a
                // Long so the product stays out of Int overflow.
                getObject(it, BookListConfig::class.java, 86400L * 1000 * 30)
            }
        }, object : Observer<BookListConfig?> {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                updateCachedData(null)
            }

            override fun onNext(t: BookListConfig?) {
                updateCachedData(t)
            }
        })
    }
}
