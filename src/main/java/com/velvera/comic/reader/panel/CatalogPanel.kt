/*
 * Runs a chapter catalog panel that slides its content in from the left while a mask view fades,
 * with the chapter list backed by a ChapterListAdapter. Callers push metadata through
 * bindSearchResult and bindCartoonInfo. Each private setter caches the last value and touches
 * views only when that value changes. Tapping a chapter sends preview and then selection to the
 * CatalogListener and hides the panel, while the sort button flips the adapter's order and
 * refreshes the label.
 */
package com.velvera.comic.reader.panel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.velvera.base.util.loadCover
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.Chapter
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.reader.adapter.ChapterListAdapter

/**
 * Chapter catalog panel of the reader.
 */
class CatalogPanel(
    private val viewHolder: PanelViewHolder,
    private val adapter: ChapterListAdapter,
    private val listener: CatalogListener
) : PanelBase(viewHolder.root),
    OnRangeChangedListener,
    AbsListView.OnScrollListener {

    /**
     * Views are resolved from viewHolder on first use; init touches sortView and listView, so
     * those two resolve during construction.
     */
    private val contentView: View by lazy { viewHolder.content }
    private val sortView: View by lazy { viewHolder.sortButton }
    private val maskView: View by lazy { viewHolder.maskView }
    private val coverView: ImageView by lazy { viewHolder.coverImage }
    private val titleView: TextView by lazy { viewHolder.titleView }
    private val authorView: TextView by lazy { viewHolder.authorView }
    private val countView: TextView by lazy { viewHolder.countView }
    private val listView: ListView by lazy { viewHolder.chapterList }

    /**
     * Kept so show and hide can cancel each other's animations; only slideAnimator's running state
     * gates a new call.
     */
    private var slideAnimator: Animator? = null
    private var fadeAnimator: Animator? = null

    /**
     * Last bound values; the setters compare against these, so binding null before anything else
     * was bound changes no view.
     */
    private var titleText: String? = null
    private var authorText: String? = null
    private var coverUrl: String? = null
    private var updateText: String? = null
    private var chapterCount: Int? = null

    init {
        view.setOnClickListener { onMaskClick() }
        viewHolder.backButton.setOnClickListener { onBackClick() }
        sortView.setOnClickListener { onSortClick() }
        listView.adapter = adapter
        listView.setOnItemClickListener { parent, itemView, position, id ->
            onChapterItemClick(parent, itemView, position, id)
        }
        listView.setOnScrollListener(this)
        // Sets the label once so it matches the adapter's starting order before any sort click.
        updateSortLabel()
    }

    private fun setCoverUrl(url: String?) {
        if (coverUrl != url) {
            coverUrl = url
            // The cover load gets the title and author cached at this moment, which is why
            // bindSearchResult sets those two first.
            coverView.loadCover(url, titleText, authorText)
            viewHolder.setCoverUrl(url)
        }
    }

    private fun setUpdateText(text: String?) {
        if (updateText != text) {
            updateText = text
            viewHolder.setUpdateText(text)
        }
    }

    private fun setAuthor(author: String?) {
        if (authorText != author) {
            authorText = author
            authorView.text = author
        }
    }

    private fun onSortClick() {
        adapter.isReversed = !adapter.isReversed
        updateSortLabel()
    }

    private fun setTitleText(title: String?) {
        if (titleText != title) {
            titleText = title
            titleView.text = title
        }
    }

    private fun onChapterItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // getChapterAt may return null, and then no listener call is made. The panel still hides,
        // and onChapterPreview always runs before onChapterSelected.
        adapter.getChapterAt(position)?.let { chapter ->
            listener.onChapterPreview(chapter)
            listener.onChapterSelected(chapter)
        }
        hide()
    }

    private fun updateSortLabel() {
        viewHolder.setSortDescending(adapter.isReversed)
    }

    private fun setChapterCount(count: Int?) {
        if (chapterCount != count) {
            chapterCount = count
            // A null count is shown as 0, and a count of 12 reads 共12章.
            countView.text = '共' +
                (chapterCount ?: 0).toString() + '章'
        }
    }

    private fun onBackClick() {
        listener.onCatalogClose()
    }

    private fun onMaskClick() {
        hide()
    }

    private fun refreshContentOffset() {
        viewHolder.resetContentOffset()
    }

    fun bindSearchResult(result: MergedSearchResult) {
        setTitleText(result.title)
        setAuthor(result.author)
        setCoverUrl(result.cover)
    }

    override fun onRangeChanged(bar: RangeSeekBar?, leftValue: Float, rightValue: Float, fromUser: Boolean) {
        if (fromUser) {
            // Only user drags move the list: leftValue is divided by 1000 and scaled by
            // adapter.count, so 500 with 80 items selects row 40.
            listView.setSelection((leftValue / 1000 * adapter.count).toInt())
        }
    }

    fun resetStatusBarPadding() {
        contentView.setPadding(0, 0, 0, 0)
    }

    fun applyStatusBarPadding() {
        // Adds top padding equal to the status bar height; resetStatusBarPadding sets it back to
        // zero.
        contentView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    override fun hide() {
        // While a slide is still running, whether from show or hide, the call is dropped, so a
        // hide during the opening slide has no effect.
        if (slideAnimator?.isRunning == true) return
        slideAnimator?.cancel()
        fadeAnimator?.cancel()
        // Moves the content from 0 to minus its full width, and the panel view is set gone only
        // when this slide ends. A width of 0 before layout means no visible movement.
        slideAnimator = ObjectAnimator.ofFloat(contentView, "translationX",
            0f, -contentView.width.toFloat()
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.setGone()
                }
            })
            duration = 200
            start()
        }
        fadeAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 1f, 0f).apply {
            duration = 200
            start()
        }
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // Every scroll callback resets the content offset through the holder, regardless of the
        // scroll position.
        refreshContentOffset()
    }

    override fun show() {
        if (slideAnimator?.isRunning == true) return
        // The view is made visible before animating so the slide from minus the width can be seen.
        view.setVisible()
        slideAnimator?.cancel()
        fadeAnimator?.cancel()
        slideAnimator = ObjectAnimator.ofFloat(
            contentView, "translationX",
            -contentView.width.toFloat(), 0f
        ).apply {
            duration = 200
            start()
        }
        fadeAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 0f, 1f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The jump to the reading chapter and the offset reset are done again once the
                    // fade ends, in addition to the immediate calls below; with no cartoon info
                    // the list goes to row 0.
                    listView.setSelection(adapter.cartoonInfo?.readingChapterIndex ?: 0)
                    refreshContentOffset()
                }
            })
            duration = 200
            start()
        }
        listView.setSelection(adapter.cartoonInfo?.readingChapterIndex ?: 0)
        refreshContentOffset()
    }

    fun bindCartoonInfo(info: CartoonInfo) {
        setChapterCount(info.chapters?.size)
        // Falls back to the first chapter's title, which is null when chapters is null or empty.
        setUpdateText(info.update ?: info.chapters?.firstOrNull()?.title)
    }

    override fun onStartTrackingTouch(bar: RangeSeekBar?, isLeft: Boolean) {}
    override fun onStopTrackingTouch(bar: RangeSeekBar?, isLeft: Boolean) {}

    /**
     * onChapterPreview has an empty default, so implementers must supply only selection and close.
     */
    interface CatalogListener {
        fun onChapterSelected(chapter: Chapter)

        fun onChapterPreview(chapter: Chapter) {}

        fun onCatalogClose()
    }

    /**
     * Supplies the panel's views and handles cover, update text, sort label and content offset for
     * it.
     */
    interface PanelViewHolder {
        val root: View
        val content: View
        val sortButton: View
        val backButton: View
        val coverImage: ImageView
        val titleView: TextView
        val authorView: TextView
        val countView: TextView
        val chapterList: ListView
        val maskView: View

        fun setUpdateText(text: String?)
        fun setSortDescending(descending: Boolean)
        fun setCoverUrl(url: String?)
        fun resetContentOffset()
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}
}
