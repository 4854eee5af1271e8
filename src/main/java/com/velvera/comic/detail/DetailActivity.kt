package com.velvera.comic.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.activity.BaseActivity
import com.velvera.base.util.gone
import com.velvera.base.util.loadCover
import com.velvera.base.util.visible
import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.Chapter
import com.velvera.comic.entity.CollectManager
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.entity.SearchResult
import com.velvera.comic.reader.adapter.ChapterListAdapter
import com.velvera.comic.reader.adapter.SiteAdapter
import com.velvera.comic.reader.panel.CatalogPanel
import com.velvera.comic.reader.panel.SourcePanel

/**
 * Comic detail: cached info first, then the info and chapters of the best source found by a
 * search of the title; sources, catalog, collect and recommendations. Subclasses supply views.
 */
abstract class DetailActivity : BaseActivity<DetailViewModel>(), SiteAdapter.OnSiteSelectedListener,
    CatalogPanel.CatalogListener {

    interface DetailBinding {
        val root: View
        val backButton: View
        val feedbackButton: View
        val loadingView: View
        val sourceNameView: TextView
        val nextSiteButton: View
        val coverView: ImageView
        val blurredCoverView: ImageView
        val adContainer: View
        val titleView: TextView
        val titleBarView: TextView
        val authorView: TextView
        val catalogButton: View
        val headerImage: ImageView
        val statusView: TextView
        val updateView: TextView
        val collectButton: View
        val sourceButton: View
        val siteNameView: TextView
        val readButton: View
        val descriptionView: TextView
        val emptyView: View
        val expandButton: View
        val recommendRecycler: RecyclerView
        val catalogPanel: CatalogPanel.PanelViewHolder
        val source: SourcePanel.PanelViews
    }

    protected val mergedSearchResult: MergedSearchResult? by lazy {
        intent.getSerializableExtra("data") as? MergedSearchResult
    }
    protected val from by lazy { intent.getIntExtra("from", 6) }

    var binding: DetailBinding? = null
        private set

    abstract val siteAdapter: SiteAdapter
    abstract val recommendAdapter: RecommendAdapter
    abstract fun getReaderData(): ChapterListAdapter
    abstract val expandedState: Boolean?
    abstract val maxLines: Int
    abstract fun createBinding(): DetailBinding
    abstract fun setCollected(collected: Boolean)
    abstract fun setDescriptionText(textView: TextView, description: String?)
    abstract fun setExpanded(isExpanded: Boolean?)
    abstract val isCollected: Boolean
    abstract fun loadRecommendations(index: Int, data: MergedSearchResult?)

    private val catalogPanel by lazy { CatalogPanel(binding!!.catalogPanel, getReaderData(), this) }
    private val sourcePanel by lazy { SourcePanel(binding!!.source, siteAdapter) }

    override fun createViewModel() = DetailViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = mergedSearchResult
        val b = createBinding().also { binding = it }
        setContentView(b.root)
        b.titleView.text = result?.title
        b.titleBarView.text = result?.title
        b.authorView.text = result?.author
        b.coverView.loadCover(result?.cover, result?.title, result?.author)
        setDescriptionText(b.descriptionView, result?.desc)
        setExpanded(null)
        result?.let { catalogPanel.bindSearchResult(it) }
        b.recommendRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        b.recommendRecycler.adapter = recommendAdapter

        b.backButton.setOnClickListener { finish() }
        b.catalogButton.setOnClickListener { catalogPanel.show() }
        b.sourceButton.setOnClickListener { sourcePanel.show() }
        b.nextSiteButton.setOnClickListener { selectNextSite() }
        b.expandButton.setOnClickListener { setExpanded(expandedState != true) }
        b.readButton.setOnClickListener { openReader() }
        b.collectButton.setOnClickListener {
            val collected = CollectManager.findCollection(result)
            if (isCollected && collected != null) viewModel.deleteCollection(collected) else viewModel.collect(result)
        }

        val vm = viewModel
        vm.loadingString.observe(this) {
            if (it == null) b.loadingView.gone() else b.loadingView.visible()
            b.sourceNameView.text = it
        }
        vm.collected.observe(this) { setCollected(it == true) }
        vm.cacheCartoonInfo.observe(this) { info ->
            info?.let { showInfo(it) }
            info?.site?.let { siteAdapter.selectBySite(it) }
            siteAdapter.recordSelectTime()
            vm.startSearch(result, 1, from, result?.title)
        }
        vm.searchResults.observe(this) {
            siteAdapter.updateResults(it, vm.cartoonInfo.value?.site)
            sourcePanel.setLoading(vm.searchState.value != com.velvera.net.SearchState.ING)
        }
        vm.searchState.observe(this) { sourcePanel.setLoading(it != com.velvera.net.SearchState.ING) }
        vm.cartoonInfo.observe(this) { info ->
            if (info != null) {
                showInfo(info)
                CartoonInfo.save(result, info)
            }
        }
        vm.detail.observe(this) { recommendAdapter.setData(it?.tujianList?.toMutableList()) }
        vm.checkCollected(result)
        vm.loadCache(result)
        vm.loadDetail(result?.title, result?.author)
    }

    private fun showInfo(info: CartoonInfo) {
        val b = binding ?: return
        getReaderData().cartoonInfo = info
        catalogPanel.bindCartoonInfo(info)
        b.updateView.text = info.update ?: info.chapters?.lastOrNull()?.title
        b.siteNameView.text = info.site?.siteName
        if (!info.desc.isNullOrEmpty()) {
            setDescriptionText(b.descriptionView, info.desc)
            b.descriptionView.post {
                setExpanded(if (b.descriptionView.lineCount > maxLines) expandedState ?: false else null)
            }
        }
    }

    private fun selectNextSite() {
        val results = mergedSearchResult?.results ?: return
        val index = results.indexOf(siteAdapter.getSelectedItem())
        siteAdapter.selectItemAt((index + 1) % results.size.coerceAtLeast(1))
    }

    private fun openReader() {
        CartoonInfo.save(mergedSearchResult, getReaderData().cartoonInfo)
        loadRecommendations(from, mergedSearchResult)
    }

    override fun onItemSelected(item: SearchResult.Item) {
        viewModel.getCartoonInfo(item)
    }

    override fun onChapterSelected(chapter: Chapter) {
        val info = getReaderData().cartoonInfo ?: return
        info.readingChapterIndex = info.chapters?.indexOf(chapter)?.coerceAtLeast(0) ?: 0
        info.readingImageIndex = 0
        openReader()
    }

    /** Back from the reader: takes back the position it stored, so no older one is written over it. */
    override fun onRestart() {
        super.onRestart()
        val stored = CartoonInfo.load(mergedSearchResult) ?: return
        listOfNotNull(getReaderData().cartoonInfo, viewModel.cartoonInfo.value).forEach {
            it.readingChapterIndex = stored.readingChapterIndex
            it.readingImageIndex = stored.readingImageIndex
        }
        getReaderData().notifyDataSetChanged()
    }

    override fun onCatalogClose() {
        catalogPanel.dismiss()
    }

    override fun onDestroy() {
        viewModel.stopSearch()
        super.onDestroy()
    }
}
