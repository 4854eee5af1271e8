package com.velvera.comic.ui.reader

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.velvera.base.activity.WebViewActivity
import com.velvera.base.util.isVisible
import com.velvera.base.util.loadCover
import com.velvera.base.util.showDialogFragment
import com.velvera.comic.entity.Chapter
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.reader.panel.CatalogPanel
import com.velvera.comic.reader.panel.SourcePanel
import com.velvera.comic.ui.R
import com.velvera.comic.ui.databinding.ComicActivityReaderBinding
import com.velvera.comic.ui.databinding.ComicReaderCatalogBinding
import com.velvera.comic.ui.databinding.ComicReaderSourceBinding
import com.velvera.comic.ui.end.EndActivity
import com.velvera.comic.ui.reader.adapter.CatalogAdapter
import com.velvera.comic.ui.reader.adapter.ReaderAdapter
import com.velvera.comic.ui.reader.adapter.SiteAdapter

/** 漫画阅读页 */
class ReaderActivity : com.velvera.comic.reader.ReaderActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, from: Int, result: MergedSearchResult?) {
            if (context == null || result == null) return
            context.startActivity(Intent(context, ReaderActivity::class.java).putExtra("from", from).putExtra("data", result))
        }

        @JvmStatic
        fun start(context: Context?, from: Int, title: String?) {
            if (title.isNullOrEmpty()) return
            start(context, from, MergedSearchResult(title))
        }
    }

    /** The catalog layout as the catalog panel sees it. */
    class CatalogPanelBinder(private val binding: ComicReaderCatalogBinding) : CatalogPanel.PanelViewHolder {
        override val root: View get() = binding.root
        override val content: View get() = binding.catalogContent
        override val sortButton: View get() = binding.catalogSort
        override val backButton: View get() = binding.catalogRefresh
        override val coverImage get() = binding.catalogCover
        override val titleView get() = binding.catalogTitle
        override val authorView get() = binding.catalogAuthor
        override val countView get() = binding.catalogCount
        override val chapterList get() = binding.list
        override val maskView get() = binding.catalogMask

        override fun setUpdateText(text: String?) {
            binding.catalogAuthor.tag = text
        }

        override fun setSortDescending(descending: Boolean) {
            binding.tvSort.text = if (descending) "倒序" else "正序"
            binding.ivSort.rotation = if (descending) 180f else 0f
        }

        override fun setCoverUrl(url: String?) {
            binding.vCoverShadow.loadCover(url, binding.catalogTitle.text?.toString(), binding.catalogAuthor.text?.toString())
        }

        override fun resetContentOffset() {
            binding.catalogContent.translationY = 0f
        }
    }

    /** The source layout as the source panel sees it. */
    class SourcePanelBinder(private val binding: ComicReaderSourceBinding) : SourcePanel.PanelViews {
        override fun runIfVisible(action: () -> Any) {
            if (binding.root.isVisible) action()
        }

        override val root: View get() = binding.root
        override val sourceBarHeader: View get() = binding.sourceBarHeader
        override val tvTitle get() = binding.tvTitle
        override val pbSearching: ProgressBar get() = binding.pbSearching
        override val rvSource get() = binding.rvSource
        override val sourceBar: View get() = binding.sourceBar
        override val mask: View get() = binding.mask
    }

    private val readerAdapter by lazy { ReaderAdapter(this) }
    private val catalogAdapter by lazy { CatalogAdapter() }
    private val siteAdapter by lazy { SiteAdapter(mergedSearchResult, this) }
    private var views: ComicActivityReaderBinding? = null
    private val actionBar by lazy { ActionBar(views!!.actionBar, this) }

    override fun createBinding(): ReaderBinding {
        val b = ComicActivityReaderBinding.inflate(layoutInflater).also { views = it }
        return object : ReaderBinding {
            override val loadingView get() = b.flLoading.root
            override val systemBarView get() = b.stickyTopBar
            override val backgroundView get() = b.eyeModeView
            override val pager: ViewPager2 = b.root.findViewById(R.id.vpContent)
            override val catalogPanel = CatalogPanelBinder(b.catalog)
            override val sourceRefreshButton get() = b.llNetError.tvNetRetry
            override val nextSiteButton get() = b.flTimeout.tvTimeoutChangeSite
            override val sourceDownButton get() = b.flTimeout.root
            override val root get() = b.root
            override val loadingTextView get() = b.flLoading.tvLoadingMessage
            override val sourcePanelHolder = SourcePanelBinder(b.sourcePanel)
            override val emptyView get() = b.llRequestError.root
            override val sourceUpButton get() = b.llRequestError.tvPrevSite
            override val titleView get() = b.tvReadingInfo
            override val loadingCloseView get() = b.flLoading.ivLoadingClose
            override val errorView get() = b.llNetError.root
            override val loadFailView get() = b.llRequestError.tvNextSite
            override val rvContent get() = b.rvContent
            override val siteSelectButton get() = b.llRequestError.tvSelectSite
            override val settingsPanel = null
            override val clickArea get() = b.contentLayout
            override val navBarView get() = b.actionBar.bottomBar.navBar
        }
    }

    override fun createAdapter() = readerAdapter
    override fun createChapterListAdapter() = catalogAdapter
    override fun createSiteAdapter() = siteAdapter

    override fun bindPanels() {
        views!!.flLoading.cvChangeSite.setOnClickListener { switchSite() }
        super.bindPanels()
    }

    /** The top bar shows the current chapter's page, which 浏览器打开 and the URL dialog open. */
    override fun onChapterChanged(chapter: Chapter) {
        super.onChapterChanged(chapter)
        actionBar.topBar.binding.tvUrl.setText(chapter.url)
    }

    override fun showEndOfBook() {
        EndActivity.start(this, from, mergedSearchResult)
    }

    override fun dismissPopup(): Boolean = false

    override fun dismissOverlay(): Boolean = if (actionBar.isRootVisible) { actionBar.hide(); true } else false

    override fun confirmExit() {
        CollectDialog().also {
            it.listener = object : CollectDialog.CollectListener {
                override fun onCollect() {
                    viewModel.collect(mergedSearchResult)
                    finish()
                }

                override fun onCancel() = finish()
            }
        }.showDialogFragment(this)
    }

    override fun toggleMenu() {
        if (actionBar.isRootVisible) actionBar.hide() else actionBar.show()
    }

    override fun hideMenu() {
        if (actionBar.isRootVisible) actionBar.hide()
    }

    override fun loadUrl(url: String?) {
        if (!url.isNullOrEmpty()) WebViewActivity.start(this, url)
    }
}
