/*
 * Finds how much disk space each collected comic's cache uses and clears it for all comics or for
 * chosen ones. loadBooks runs its work through subscribeMapped, gives each comic a cacheSize and
 * posts the list, largest first, to the LiveData from getBooks. clearCache deletes files the same
 * way and then always calls loadBooks again, so observers see the new sizes after every clear.
 */
package com.velvera.comic.cache

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.velvera.base.util.CacheDirs
import com.velvera.base.util.subscribeMapped
import com.velvera.base.vm.LoadingViewModel
import com.velvera.bookshelf.folder.entity.FolderInfo
import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.CollectManager
import com.velvera.comic.entity.Comic
import com.velvera.comic.entity.Image
import com.velvera.comic.entity.MergedSearchResult
import rx.Subscriber
import java.io.File

class ClearComicCacheViewModel : LoadingViewModel<Unit>() {
    /**
     * The LiveData is created the first time getBooks is called and is shared by both subscribers.
     */
    private val books: Lazy<MutableLiveData<List<Comic>>> = lazy { MutableLiveData<List<Comic>>() }

    fun getBooks(): MutableLiveData<List<Comic>> {
        return books.value
    }

    fun loadBooks() {
        showLoadingMessage("正在查找缓存文件~")
        subscribeMapped("", {
            CollectManager.collections.map { book ->
                //读取记录的旧缓存大小，没有记录则统计图片大小并记录下来
                val oldCacheSizeFile =
                    File(Image.getDirPath(book.title) + "/" + "oldCacheSizeFile")
                var cartoonSize = 0L
                if (oldCacheSizeFile.exists()) {
                    // A missing or non-numeric record counts as 0; for example "abc" gives 0.
                    cartoonSize = FileIOUtils.readFile2String(oldCacheSizeFile)
                        ?.toLongOrNull() ?: 0
                } else {
                    // Computed only when no record exists: the sum of the lengths of the image
                    // files that exist, over every chapter of the loaded info.
                    CartoonInfo.load(MergedSearchResult(book.title ?: ""))?.apply {
                        cartoonSize = chapters?.sumOf { c ->
                            c?.images?.sumOf { url ->
                                val file = Image.getUrlFile(url)
                                if (file.exists()) FileUtils.getLength(file) else 0L
                            } ?: 0L
                        } ?: 0L
                    }
                    if (!oldCacheSizeFile.exists()) {
                        FileIOUtils.writeFileFromString(
                            oldCacheSizeFile,
                            cartoonSize.toString()
                        )
                    }
                }
                // The total is the recorded or computed image size plus the current length of the
                // comic's directory; for example 3000 + 500 gives 3500.
                book.cacheSize = cartoonSize + FileUtils.getLength(Image.getDirPath(book.title))
                book
            }.sortedByDescending {
                it.cacheSize
            }
        }, object : Subscriber<List<Comic>>() {
            override fun onNext(list: List<Comic>?) {
                hideLoading()
                getBooks().value = list
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                // A null list tells observers that the lookup failed.
                getBooks().value = null
            }

            override fun onCompleted() {}
        })
    }

    override fun createModel(): Unit {
        return Unit
    }

    fun clearCache(all: Boolean, checked: List<FolderInfo>?) {
        showLoadingMessage("正在清除缓存~")
        subscribeMapped("", {
            // Deleting cartoonDir removes the cache of every comic at once, not only the checked
            // ones.
            if (all) {
                //清除全部
                FileUtils.delete(CacheDirs.cartoonDir)
            } else {
                // Only Comic entries are cleared. A null list deletes nothing.
                checked?.mapNotNull { it as? Comic }?.forEach { book ->
                    //去漫画里重置缓存章节
                    val info =
                        CartoonInfo.load(MergedSearchResult(book.title ?: ""))
                    info?.chapters?.forEach { c ->
                        c?.cached = false
                        c?.images?.forEach { url ->
                            //删除某个图片
                            FileUtils.delete(Image.getUrlFile(url))
                        }
                    }
                    //删除缓存目录
                    FileUtils.delete(Image.getDirPath(book.title))
                }
            }
            true
        }, object : Subscriber<Boolean>() {
            override fun onNext(b: Boolean?) {
                hideLoading()
                // The list is reloaded on success and on error alike, so it shows what is left on
                // disk.
                loadBooks()
            }

            override fun onError(e: Throwable?) {
                hideLoading()
                loadBooks()
            }

            override fun onCompleted() {}
        })
    }
}
