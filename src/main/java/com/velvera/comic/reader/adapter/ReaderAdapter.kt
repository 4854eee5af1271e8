/*
 * Base list adapter for a comic reader that keeps one flat list mixing Chapter placeholders, their
 * Image pages, Ad items and a trailing FolderCacheMarker, while a subclass's Delegate supplies
 * view types, binding and the mapping from list index to adapter position. Chapters enter as
 * placeholders; updateChapter swaps a placeholder for its images, and reloadChapter swaps them
 * back. loadImage runs on view attach, chapter expansion and image refresh, and starts downloads
 * outward from the listener's current position with at most three in flight. release cancels
 * posted work and empties all state.
 */
package com.velvera.comic.reader.adapter

import android.app.Activity
import android.os.Handler
import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.core.Modules
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.logWithTag
import com.velvera.comic.entity.Ad
import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.Chapter
import com.velvera.comic.entity.FolderCacheMarker
import com.velvera.comic.entity.Image
import io.legado.app.data.entities.Book

/**
 * 阅读器适配器基类
 */
abstract class ReaderAdapter(private val listener: Listener) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    /**
     * Built without an explicit looper, so it posts to the looper of the thread that first touches
     * it; refreshImage posts through it and release clears it.
     */
    private val handler by lazy { Handler() }
    protected val data by lazy { ArrayList<Any>() }
    /**
     * Images whose download was started by loadImage; finished ones are purged at the start of
     * each loadImage pass.
     */
    private val loadingImages by lazy { ArrayList<Image>() }
    /**
     * Maximum number of tracked downloads at once.
     */
    private val loadLimit = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return parent.createViewHolder(viewType, this)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        delegate.bindItem(holder, position)
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = delegate.getItemViewType(position)

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Each newly attached row re-runs the download scheduling around the current position.
        loadImage()
    }

    /**
     * 获取与此适配器关联的委托
     * @return 阅读器委托实例
     */
    abstract val delegate: Delegate

    /**
     * 添加广告
     * @param activity 上下文
     * @param chapter 章节
     */
    fun addAd(activity: Activity, chapter: Chapter) {
        // A chapter gets at most one ad, and a missing ad plugin counts as disabled.
        if (chapter.ad || Modules.adPlugin?.isEnabled != true) return
        // For an expanded chapter the ad follows its last image (images at 4..9 give an ad at 10);
        // otherwise it follows the placeholder.
        val index = if (!data.contains(chapter)) {
            data.indexOfLast { it is Image && it.chapter == chapter }
        } else {
            data.indexOf(chapter)
        }
        if (index > -1) {
            chapter.ad = true
            val adIndex = index + 1
            data.add(adIndex, Ad(activity, chapter))
            notifyItemInserted(delegate.toAdapterPosition(adIndex))
        }
    }

    /**
     * 添加章节
     * @param info 漫画信息
     */
    fun addChapters(info: CartoonInfo?) {
        // A null info or list does nothing; null chapter entries are dropped.
        info?.chapters?.let {
            data.addAll(it.filterNotNull())
            notifyDataChanged()
        }
    }

    /**
     * 获取章节索引
     * @param chapter 章节
     * @return 索引，未找到时返回 -1
     */
    fun indexOfChapter(chapter: Chapter): Int {
        // Gives the placeholder if present, else the chapter's first image.
        return if (!data.contains(chapter)) {
            data.indexOfFirst { it is Image && it.chapter == chapter }
        } else {
            data.indexOf(chapter)
        }
    }

    /**
     * 获取图片索引
     * @param image 图片
     * @return 索引
     */
    fun indexOfImage(image: Image) = data.indexOf(image)

    /**
     * 刷新图片
     * @param image 图片
     */
    fun refreshImage(image: Image) {
        loadImage()
        // Only images with a known size are redrawn, and the notification is posted rather than
        // sent during this call.
        if (image.sizeKnown) {
            val index = indexOfImage(image)
            if (index > -1) {
                handler.post {
                    notifyItemChanged(delegate.toAdapterPosition(index))
                }
            }
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        handler.removeCallbacksAndMessages(null)
        data.clear()
        loadingImages.clear()
        notifyDataChanged()
    }

    /**
     * 重新加载章节
     * @param chapter 章节
     */
    fun reloadChapter(chapter: Chapter) {
        // Only an expanded chapter is collapsed; its placeholder takes the position of its first
        // image.
        val index = data.indexOfFirst { it is Image && it.chapter == chapter }
        if (index > -1) {
            chapter.images = null
            data.removeAll { it is Image && it.chapter == chapter }
            data.add(index, chapter)
            notifyDataChanged()
        }
    }

    /**
     * 更新章节
     * @param book 书籍
     * @param chapter 章节
     */
    fun updateChapter(book: Book?, chapter: Chapter) {
        // With no images yet, only the placeholder row is redrawn.
        if (chapter.images.isNullOrEmpty()) {
            notifyItemChanged(delegate.toAdapterPosition(data.indexOf(chapter)))
            return
        }
        if (!data.contains(chapter)) return
        val images = arrayListOf<Any>()
        chapter.images?.forEach { images.add(Image(it, book, chapter)) }
        val index = data.indexOf(chapter)
        // The cache marker is appended only when the expanded chapter is the last entry.
        if (chapter == data.last()) {
            images.add(FolderCacheMarker())
        }
        data.removeAt(index)
        data.addAll(index, images)
        val adapterIndex = delegate.toAdapterPosition(index)
        // The placeholder row is reused for the first image, so one fewer row is inserted; with 5
        // images at adapter index 10, rows 11..14 are inserted, or from 6 when full-span.
        notifyItemChanged(adapterIndex)
        if (delegate.isFullSpan) {
            notifyItemRangeInserted(adapterIndex + 1 - images.size, images.size - 1)
        } else {
            notifyItemRangeInserted(adapterIndex + 1, images.size - 1)
        }
        loadImage()
    }

    /**
     * 加载图片
     */
    private fun loadImage() {
        loadingImages.removeAll { !it.downloading }
        logWithTag { "0:${loadingImages.size}" }
        val currentPage = listener.getCurrentPosition()
        val item = delegate.getItem(currentPage)
        // Non-image items at the current position are reported as null.
        listener.onImageChanged(item as? Image)
        var index = 0
        // Scans outward alternately (7, 7, 8, 6, 9, 5 for position 7), skipping images already
        // sized, downloading or retried three times, until the limit is hit or both directions run
        // off the list.
        while (true) {
            if (loadingImages.size >= loadLimit) {
                logWithTag { "3:${loadingImages.size}" }
                return
            }
            val i = delegate.getItem(currentPage + index)
            if (i is Image && !i.sizeKnown && !i.downloading && i.retryCount < 3) {
                i.download()
                loadingImages.add(i)
            }
            if (loadingImages.size >= loadLimit) {
                logWithTag { "1:${loadingImages.size}" }
                return
            }
            val j = delegate.getItem(currentPage - index)
            if (j is Image && !j.sizeKnown && !j.downloading && j.retryCount < 3) {
                j.download()
                loadingImages.add(j)
            }
            if (i != null || j != null) {
                ++index
            } else {
                logWithTag { "2:${loadingImages.size}" }
                break
            }
        }
    }

    /**
     * 页面选中时的处理
     * @param position 页面位置
     */
    abstract fun onPageSelected(position: Int)

    /**
     * 数据访问委托类
     */
    abstract inner class Delegate {
        abstract fun getItemViewType(position: Int): Int
        abstract fun bindItem(holder: BaseViewHolder, position: Int)
        // Out-of-range positions yield null, which is what ends the loadImage scan.
        fun getItem(position: Int): Any? = data.getOrNull(toAdapterPosition(position))
        open val isLoadingEnabled: Boolean get() = false
        // Identity mapping unless a subclass offsets positions.
        open fun toAdapterPosition(position: Int) = position
        open val isFullSpan: Boolean get() = false
    }

    /**
     * 适配器监听器
     */
    interface Listener {
        fun onChapterReload()
        fun selectSite(skipVip: Boolean)
        fun onImageChanged(image: Image?)
        /**
         * Center from which loadImage schedules downloads.
         */
        fun getCurrentPosition(): Int
    }
}
