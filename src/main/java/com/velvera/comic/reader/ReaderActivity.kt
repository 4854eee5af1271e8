/*
 * Drives an abstract comic reader screen. It loads a book's chapter list through ReaderViewModel
 * and shows pages either in a vertical list (rvContent) or a pager (ViewPager2), depending on
 * reading mode. In onCreate, LiveData observers are wired so that cached or fetched CartoonInfo
 * flows into onCartoonInfoLoaded, which hands chapters to the adapters and opens the saved
 * chapter; later chapterUpdated events jump to the saved image. Scroll, page, tap and volume-key
 * events update currentChapter, the title and the reading indices kept on the CartoonInfo held by
 * the chapter list adapter. Switching source saves that position, tears the reader down and asks
 * the view model for another site.
 */
package com.velvera.comic.reader

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ZoomableRecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvera.base.activity.BaseStatefulActivity
import com.velvera.base.activity.ReaderLifecycle
import com.velvera.base.core.Core
import com.velvera.base.core.LaunchInfoCallback
import com.velvera.base.core.Modules
import com.velvera.base.util.ConfigStore
import com.blankj.utilcode.util.NetworkUtils
import com.velvera.base.util.Theme
import com.velvera.base.util.gone
import com.velvera.base.util.visible
import com.velvera.base.widget.ClickAreaFrameLayout
import com.velvera.comic.entity.Ad
import com.velvera.comic.entity.FolderCacheMarker
import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.Chapter
import com.velvera.comic.entity.CollectManager
import com.velvera.comic.entity.History
import com.velvera.comic.entity.Image
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.entity.ReaderConfig
import com.velvera.comic.entity.SearchResult
import com.velvera.comic.reader.adapter.ChapterListAdapter
import com.velvera.comic.reader.adapter.ReaderAdapter
import com.velvera.comic.reader.adapter.SiteAdapter
import com.velvera.comic.reader.panel.CatalogPanel
import com.velvera.comic.reader.panel.ReaderHost
import com.velvera.comic.reader.panel.SourcePanel
import com.velvera.net.ReadTimeTracker
import com.velvera.net.SearchState
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply the binding, the three adapters and the end-of-book, popup and exit UI. State
 * set through one createAdapter/createChapterListAdapter call is read back through later calls, so
 * each must return the same instance every time.
 */
abstract class ReaderActivity : BaseStatefulActivity<ReaderViewModel>(),
    ClickAreaFrameLayout.OnAreaClickListener, ReaderHost,
    SiteAdapter.OnSiteSelectedListener, CatalogPanel.CatalogListener,
    ReaderAdapter.Listener, TapGesture.OnTapListener {

    // ── 状态字段 ──

    private var readerLifecycle: ReaderLifecycle? = null
    /**
     * Stays null until onCreate calls createBinding; the lazy panels use `!!`, so they must not be
     * touched before that.
     */
    private var binding: ReaderBinding? = null

    /**
     * The running half-page scroll animation; animateScrollBy ignores new requests while it runs.
     */
    private var scrollAnimator: Animator? = null
    /**
     * Total pixels the current animation should scroll; negative values scroll up.
     */
    private var scrollTarget: Int = 0
    /**
     * Pixels already scrolled by the current animation, so each frame scrolls only the remaining
     * delta.
     */
    private var scrolledOffset: Int = 0

    /**
     * Assigned only in setCurrentChapterInternal.
     */
    private var currentChapter: Chapter? = null
    /**
     * Assigned only in setCurrentImage; used to arm the chapter timeout and to match ImageEvent
     * chapters.
     */
    private var currentImage: Image? = null
    /**
     * True while checkChapterAccess waits for its callback, so only one launch-info request runs
     * at a time.
     */
    private var loading: Boolean = false

    /** 为 true 时，下一次定位会跳到记录的阅读图片 */
    private var pendingSync: Boolean = true

    /**
     * Forwarded unchanged to startSearch; 6 is used when the intent has no "from" extra.
     */
    protected val from: Int by lazy { intent.getIntExtra("from", 6) }
    private val preloadCount = 50
    /**
     * Main-thread handler for the chapter timeout and the delayed preload; onDestroy clears all of
     * its callbacks.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Null when the intent has no "data" extra or it is another type; callers pass it on as
     * nullable.
     */
    protected val mergedSearchResult: MergedSearchResult? by lazy {
        intent.getSerializableExtra("data") as? MergedSearchResult
    }

    private val downloadChapters by lazy { ArrayList<Chapter>() }

    /**
     * Built on first use, which needs binding to be set already.
     */
    private val catalogPanel by lazy {
        CatalogPanel(binding!!.catalogPanel, createChapterListAdapter(), this)
    }

    private val sourcePanel by lazy {
        SourcePanel(binding!!.sourcePanelHolder, createSiteAdapter())
    }

    private val scrollListener by lazy { ScrollListener() }
    private val pageChangeCallback by lazy { PageChangeCallback() }

    /**
     * Sites already tried and failed; it can hold null when no site was selected.
     */
    private val failSites by lazy { HashSet<SearchResult.Item?>() }

    /**
     * Refreshes the chapter's rows, then, only for the current chapter, shows the loading view on
     * timeout, retries the pending jump to the saved image and preloads neighbouring chapters 300
     * ms later.
     */
    private val chapterUpdatedObserver by lazy {
        Observer<Chapter> { chapter ->
            createAdapter().updateChapter(viewModel.cartoonInfo.value?.book, chapter)
            // Finished chapters, whether failed or successful, leave the download list.
            if (chapter.isFail() || chapter.isSuccess()) downloadChapters.remove(chapter)
            if (chapter == currentChapter) {
                binding?.loadingView?.visibility = if (chapter.isTimeout()) View.VISIBLE else View.GONE
                jumpToReadingImage()
                handler.postDelayed({
                    viewModel.preloadNeighbors(createChapterListAdapter().cartoonInfo, chapter)
                }, 300L)
            }
        }
    }

    /**
     * One shared instance, so removeCallbacks in setCurrentImage can cancel the pending timeout.
     */
    private val chapterTimeoutRunnable by lazy { ChapterTimeoutRunnable(this) }

    // ── 子 Activity 实现 ──

    protected abstract fun createBinding(): ReaderBinding
    protected abstract fun createAdapter(): ReaderAdapter
    protected abstract fun createChapterListAdapter(): ChapterListAdapter
    protected abstract fun createSiteAdapter(): SiteAdapter

    protected abstract fun showEndOfBook()
    protected abstract fun dismissPopup(): Boolean
    protected abstract fun dismissOverlay(): Boolean
    protected abstract fun confirmExit()

    /**
     * Sets portrait orientation and moves the status-bar padding of both panels to suit it.
     */
    protected open fun applyPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        catalogPanel.resetStatusBarPadding()
        sourcePanel.padHeaderForStatusBar()
    }

    /**
     * Landscape counterpart of applyPortrait; it swaps which panel views get the status-bar
     * padding.
     */
    protected open fun applyLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        catalogPanel.applyStatusBarPadding()
        sourcePanel.padRecyclerForStatusBar()
    }

    /**
     * Title and author may both be null when the intent carried no search result.
     */
    protected fun bindSearchResult() {
        viewModel.loadDetail(mergedSearchResult?.title, mergedSearchResult?.author)
    }

    open fun bindPanels() {
        ReaderHost.ReaderHostHelper.refreshAll(this)
    }

    // ── 接口实现 ──

    override fun getCurrentPosition(): Int {
        // Uses the pager position when the delegate has isLoadingEnabled, otherwise the first
        // visible list row; it returns 0 without a binding or a LinearLayoutManager.
        val current = binding ?: return 0
        if (createAdapter().delegate.isLoadingEnabled) {
            return current.pager.currentItem
        }
        val manager = current.rvContent.layoutManager as? LinearLayoutManager
        return manager?.findFirstVisibleItemPosition() ?: 0
    }

    override fun getCurrentChapter(): Chapter? = currentChapter

    override fun getCartoonInfo(): CartoonInfo? = createChapterListAdapter().cartoonInfo

    override fun jumpToChapter(position: Int) {
        // Positions outside the chapter list are ignored.
        val chapter = createChapterListAdapter().cartoonInfo?.chapters?.getOrNull(position) ?: return
        openChapter(chapter)
        scrollToChapter(chapter)
    }

    fun scrollToChapter(chapter: Chapter) {
        // A negative index from indexOfChapter does nothing, because scrollToIndex ignores it.
        scrollToIndex(createAdapter().indexOfChapter(chapter))
    }

    /** A chapter picked in the catalog: its pages show. */
    override fun onChapterPreview(chapter: Chapter) = scrollToChapter(chapter)

    /**
     * Order: set the chapter (which may run the access check), request it through the view model,
     * then show its title; no scrolling happens here.
     */
    fun openChapter(chapter: Chapter) {
        setCurrentChapterInternal(chapter)
        recordHistory()
        showChapterTitle(chapter)
    }

    /**
     * Unlike openChapter, this neither scrolls nor changes the title.
     */
    override fun onChapterSelected(chapter: Chapter) {
        setCurrentChapterInternal(chapter)
        recordHistory()
    }

    /**
     * Steps readingChapterIndex back first, e.g. 3 to 2, then opens and scrolls to that chapter;
     * at index 0 nothing happens.
     */
    override fun onPreviousChapter() {
        val info = createChapterListAdapter().cartoonInfo
        if (info != null && info.readingChapterIndex > 0) {
            info.readingChapterIndex = info.readingChapterIndex - 1
            val chapter = info.chapters?.getOrNull(info.readingChapterIndex) ?: return
            openChapter(chapter)
            scrollToChapter(chapter)
        }
    }

    /**
     * With 10 chapters, index 8 moves to 9; at index 9 showEndOfBook runs instead.
     */
    override fun onNextChapter() {
        val info = createChapterListAdapter().cartoonInfo ?: return
        val chapters = info.chapters ?: return
        if (info.readingChapterIndex < chapters.size - 1) {
            info.readingChapterIndex = info.readingChapterIndex + 1
            val chapter = chapters.getOrNull(info.readingChapterIndex) ?: return
            openChapter(chapter)
            scrollToChapter(chapter)
        } else {
            showEndOfBook()
        }
    }

    /**
     * Saves the position first and sets pendingSync, so the chapter update after the reload jumps
     * back to the same image; a chapter still loading is left alone.
     */
    override fun onChapterReload() {
        val chapter = currentChapter
        if (chapter != null && !chapter.isLoading()) {
            saveReadingState()
            createAdapter().reloadChapter(chapter)
            pendingSync = true
            openChapter(chapter)
        }
    }

    /**
     * Saves the position before swapping views. Modes 2 and 3 use the pager and every other mode
     * uses the list. Only the visible view keeps the adapter, and pendingSync makes
     * jumpToReadingImage restore the saved image in the new view.
     */
    override fun applyReadingMode() {
        saveReadingState()
        val mode = ReaderConfig.instance.readMode
        createAdapter().onPageSelected(mode)
        if (mode != 2 && mode != 3) {
            binding?.let {
                it.pager.gone()
                it.pager.adapter = null
                it.rvContent.visible()
                it.rvContent.adapter = createAdapter()
            }
        } else {
            binding?.let {
                it.pager.visible()
                it.pager.adapter = createAdapter()
                it.rvContent.gone()
                it.rvContent.adapter = null
            }
        }
        pendingSync = true
        jumpToReadingImage()
    }

    override fun updateOrientation() {
        if (ReaderConfig.instance.landscape) applyLandscape() else applyPortrait()
    }

    /**
     * -1 asks the window to follow the system brightness; attributes must be reassigned to take
     * effect.
     */
    override fun applyBrightness() {
        val attributes = window.attributes
        if (ReaderConfig.instance.systemBrightness) {
            attributes.screenBrightness = -1.0f
        } else {
            attributes.screenBrightness = ReaderConfig.instance.brightness
        }
        window.attributes = attributes
    }

    fun toggleFullscreenView() {
        // The nav bar view is shown when ConfigStore.isHideNavBar() is true and hidden otherwise.
        if (ConfigStore.isHideNavBar()) {
            binding?.navBarView.visible()
        } else {
            binding?.navBarView.gone()
        }
    }

    override fun toggleSystemBar() {
        val view = binding?.systemBarView ?: return
        if (ConfigStore.isStickyTopBar()) view.visible() else view.gone()
    }

    override fun applyEyeProtection() {
        val view = binding?.backgroundView ?: return
        if (ReaderConfig.instance.protectEye) view.visible() else view.gone()
    }

    override fun toggleNightMode() {
        // Flips between the light and dark themes according to the current dark-theme flag.
        Theme.changeTheme(if (ReaderConfig.isDarkTheme) Theme.Light else Theme.Dark)
    }

    override fun applyNightMode() {
        applyTheme()
    }

    /**
     * Closing the catalog also reloads from whatever site the site adapter has selected.
     */
    override fun onCatalogClose() {
        catalogPanel.dismiss()
        switchSite()
    }

    override fun onSystemBarsChanged() {
        toggleFullscreenView()
    }

    override fun onImageChanged(image: Image?) {
        setCurrentImage(image)
    }

    override fun refreshCatalog() {
        hideMenu()
        catalogPanel.show()
    }

    override fun openSourceSettings() {
        hideMenu()
        sourcePanel.show()
    }

    override fun onClose() {
        finish()
    }

    /**
     * Hides the failure view, the source-down button and the loading view together.
     */
    fun hideLoadFail() {
        binding?.let {
            it.loadFailView.gone()
            it.sourceDownButton.gone()
            it.loadingView.gone()
        }
    }

    /**
     * Shows the failure view and hides the source-down button and the loading view.
     */
    fun showLoadFail() {
        binding?.let {
            it.loadFailView.visible()
            it.sourceDownButton.gone()
            it.loadingView.gone()
        }
    }

    override fun onAreaClick(x: Float, y: Float) {
        handleTap(x, y)
    }

    /**
     * Coordinates are compared as fractions of the area. In pager mode, x below 0.3 goes back and
     * x above 0.7 goes forward. The bottom strip (y above 0.72) goes forward, or back when
     * isFullSpan, and the rest toggles the menu. For example, (0.5, 0.8) falls in the bottom
     * strip.
     */
    override fun handleTap(x: Float, y: Float) {
        if (createAdapter().delegate.isLoadingEnabled) {
            when {
                x < 0.3f -> scrollToPreviousPage()
                x > 0.7f -> scrollToNextPage()
                y > 0.72f -> {
                    if (createAdapter().delegate.isFullSpan) scrollToPreviousPage() else scrollToNextPage()
                }
                else -> toggleMenu()
            }
        } else {
            // In list mode, the top 30% scrolls up half a screen, below 0.72 scrolls down and the
            // middle toggles the menu.
            when {
                y < 0.3f -> scrollPageUp()
                y > 0.72f -> scrollPageDown()
                else -> toggleMenu()
            }
        }
    }

    /**
     * Taps ignored by the list trigger no action.
     */
    override fun onTapIgnored(x: Float, y: Float) {}

    // ── 源切换 ──

    override fun onItemSelected(item: SearchResult.Item) {
        saveReadingState()
        setCurrentChapterInternal(null)
        createAdapter().release()
        createChapterListAdapter().cartoonInfo = null
        viewModel?.cancelAllTasks()
        viewModel?.getCartoonInfo(item)
    }

    /**
     * Same teardown as onItemSelected, but it fetches with the extra true flag and does nothing
     * when no site is selected.
     */
    fun switchSite() {
        val item = createSiteAdapter().getSelectedItem() ?: return
        saveReadingState()
        setCurrentChapterInternal(null)
        createAdapter().release()
        createChapterListAdapter().cartoonInfo = null
        viewModel?.cancelAllTasks()
        viewModel?.getCartoonInfo(item, true)
    }

    /** 选中第一个未失败的源；skipVip 时同时跳过 VIP 源 */
    override fun selectSite(skipVip: Boolean) {
        binding?.loadingView.gone()
        failSites.add(createSiteAdapter().getSelectedItem())
        val results = mergedSearchResult?.results
        if (results != null) {
            val index = results.indexOfFirst { item ->
                if (skipVip) {
                    !failSites.contains(item) && item.site?.isVip != 1
                } else {
                    !failSites.contains(item)
                }
            }
            createSiteAdapter().selectItemAt(index)
            return
        }
        // Without merged results the failed set is reset and the first site is selected.
        failSites.clear()
        createSiteAdapter().selectItemAt(0)
    }

    // ── 内部方法 ──

    private fun setCurrentImage(image: Image?) {
        // Only a change of chapter resets the 6-second timeout, so paging within one chapter does
        // not restart it; a null image just clears the timer.
        if (currentImage?.chapter != image?.chapter) {
            handler.removeCallbacks(chapterTimeoutRunnable)
            if (image == null) {
                currentImage = null
            } else {
                currentImage = image
                handler.postDelayed(chapterTimeoutRunnable, 6000L)
            }
        }
    }

    private fun onChapterTimeout() {
        // The loading view appears only when the chapter reports an image timeout.
        if (currentImage?.chapter?.loadImageTimeout() == true) {
            binding?.loadingView.visible()
        }
    }

    private fun scrollToNextPage() {
        val pager = binding?.pager ?: return
        // Tap and volume-key paging both stop here when clickPageSwitch is off.
        if (ReaderConfig.instance.clickPageSwitch) {
            pager.currentItem = pager.currentItem + 1
        }
    }

    private fun scrollToPreviousPage() {
        val pager = binding?.pager ?: return
        if (ReaderConfig.instance.clickPageSwitch) {
            pager.currentItem = pager.currentItem - 1
        }
    }

    private fun scrollPageUp() {
        val rv = binding?.rvContent ?: return
        // Scrolls half the list height, e.g. 900 px for an 1800 px list.
        if (ReaderConfig.instance.clickPageSwitch) animateScrollBy(-rv.height / 2)
    }

    private fun scrollPageDown() {
        val rv = binding?.rvContent ?: return
        if (ReaderConfig.instance.clickPageSwitch) animateScrollBy(rv.height / 2)
    }

    /**
     * When chapters exist, the info goes to both adapters and the catalog, and the saved chapter
     * opens; an out-of-range index opens the last one, e.g. index 7 of 5 chapters. The scroll
     * itself waits for the chapter's update, via pendingSync.
     */
    private fun onCartoonInfoLoaded(info: CartoonInfo?) {
        if (info != null && !info.chapters.isNullOrEmpty()) {
            binding?.let {
                it.emptyView.gone()
                it.errorView.gone()
            }
            createChapterListAdapter().cartoonInfo = info
            catalogPanel.bindCartoonInfo(info)
            createAdapter().addChapters(info)
            info.chapters?.let { chapters ->
                val index = info.readingChapterIndex
                val chapter = if (index >= 0 && index <= chapters.lastIndex) {
                    chapters[index]
                } else {
                    info.chapters?.lastOrNull()
                }
                if (chapter != null) {
                    pendingSync = true
                    openChapter(chapter)
                }
            }
            return
        }
        // With no chapters, the empty view shows when the network is up and the error view when it
        // is down.
        if (NetworkUtils.isConnected()) {
            binding?.let {
                it.emptyView.visible()
                it.errorView.gone()
            }
        } else {
            binding?.let {
                it.errorView.visible()
                it.emptyView.gone()
            }
        }
    }

    /**
     * Maps the item index to an adapter position and jumps there without animation; it reports
     * true for any non-negative index, even without a binding.
     */
    private fun scrollToIndex(position: Int): Boolean {
        if (position > -1) {
            val adapterPos = createAdapter().delegate.toAdapterPosition(position)
            binding?.let {
                if (createAdapter().delegate.isLoadingEnabled) {
                    it.pager.setCurrentItem(adapterPos, false)
                } else {
                    (it.rvContent.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(adapterPos, 0)
                }
            }
            return true
        }
        return false
    }

    /** 跳到记录的阅读图片，找不到时跳到章节开头 */
    private fun jumpToReadingImage() {
        if (!pendingSync) return
        val info = createChapterListAdapter().cartoonInfo ?: return
        val chapters = info.chapters ?: return
        val chapter = chapters.getOrNull(info.readingChapterIndex) ?: return
        val images = chapter.images
        if (images != null) {
            val url = images.getOrNull(info.readingImageIndex)
            if (url != null && scrollToIndex(createAdapter().indexOfImage(Image(url, info.book, chapter)))) {
                pendingSync = false
                return
            }
        }
        scrollToChapter(chapter)
    }

    private fun indexOf(chapter: Chapter): Int {
        // Gives 0 when no info is loaded and -1 when the chapter is not in the list.
        return createChapterListAdapter().cartoonInfo?.chapters?.indexOf(chapter) ?: 0
    }

    /**
     * The access check runs only when moving from one chapter to a different one, never on the
     * first chapter; null clears the chapter without calling onChapterChanged.
     */
    private fun setCurrentChapterInternal(chapter: Chapter?) {
        if (chapter != null) {
            val previous = currentChapter
            if (previous != null && previous != chapter) {
                checkChapterAccess(chapter)
            }
        }
        currentChapter = chapter
        if (chapter != null) onChapterChanged(chapter)
    }

    /**
     * Keeps readingChapterIndex in step with the shown chapter and redraws the catalog list.
     */
    protected open fun onChapterChanged(chapter: Chapter) {
        val chapterIndex = indexOf(chapter)
        createChapterListAdapter().cartoonInfo?.readingChapterIndex = chapterIndex
        createChapterListAdapter().notifyDataSetChanged()
    }

    /**
     * When launch info is loaded and launched, an ad is inserted into the chapter if the ad plugin
     * is visible, otherwise the settings panel shows; loading resets on every callback.
     */
    private fun checkChapterAccess(chapter: Chapter) {
        if (loading) return
        loading = true
        val activity = this
        Core.requestLaunchInfo(object : LaunchInfoCallback {
            override fun onStateChanged(loaded: Boolean, launched: Boolean) {
                if (loaded && launched) {
                    if (Modules.instance.adPlugin?.isVisible == true) {
                        createAdapter().addAd(activity, chapter)
                    } else {
                        binding?.settingsPanel?.show()
                    }
                }
                loading = false
            }
        })
    }

    private fun showChapterTitle(chapter: Chapter) {
        binding?.titleView?.text = chapter.title
    }

    private fun showImagePageIndex(image: Image) {
        // For the image at index 2 of 20, the title reads "<chapter>\t\t3/20".
        binding?.titleView?.text = buildString {
            append(image.chapter.title).append("\t\t")
            append((image.chapter.images?.indexOf(image.url) ?: 0) + 1).append('/')
            append(image.chapter.images?.size)
        }
    }

    private fun setMergedSearchCheck() {
        val result = mergedSearchResult
        if (result != null) catalogPanel.bindSearchResult(result)
    }

    /** 保存当前阅读位置 */
    private fun saveReadingState() {
        val cartoon = createChapterListAdapter().cartoonInfo ?: return
        var bookmark: String? = null
        when (val item = currentItem) {
            is Chapter -> {
                cartoon.readingChapterIndex = indexOf(item)
                cartoon.readingImageIndex = 0
                bookmark = item.title
            }
            is Image -> {
                cartoon.readingChapterIndex = indexOf(item.chapter)
                cartoon.readingImageIndex = item.chapter.images?.indexOf(item.url) ?: 0
                bookmark = item.chapter.title
            }
            is Ad -> {
                cartoon.readingChapterIndex = indexOf(item.chapter)
                val size = item.chapter.images?.size ?: 0
                cartoon.readingImageIndex = if (size > 0) size - 1 else 0
                bookmark = item.chapter.title
            }
        }
        CartoonInfo.save(mergedSearchResult, cartoon)
        CollectManager.addCollection(mergedSearchResult, bookmark)
    }

    /**
     * Requests the current chapter through the view model with the loaded info; nothing happens
     * without a current chapter.
     */
    private fun recordHistory() {
        currentChapter?.let { viewModel.requestChapter(createChapterListAdapter().cartoonInfo, it) }
    }

    /**
     * Updates the title and current chapter from the item at the current position, which may start
     * the access check.
     */
    private fun refreshStatus() {
        when (val item = currentItem) {
            is Chapter -> {
                showChapterTitle(item)
                setCurrentChapterInternal(item)
            }
            is Image -> {
                showImagePageIndex(item)
                setCurrentChapterInternal(item.chapter)
            }
            is Ad -> {
                showChapterTitle(item.chapter)
                setCurrentChapterInternal(item.chapter)
            }
        }
    }

    private val currentItem: Any?
        get() = createAdapter().delegate.getItem(getCurrentPosition())

    /**
     * Looks only at the list, never the pager.
     */
    private fun lastVisibleItem(): Any? {
        val rv = binding?.rvContent ?: return null
        val manager = rv.layoutManager as? LinearLayoutManager ?: return null
        return createAdapter().delegate.getItem(manager.findLastVisibleItemPosition())
    }

    /**
     * Each frame scrolls the gap between target × fraction and what is already scrolled. For
     * offset 900, fraction 0.5 scrolls 450 and then 0.8 scrolls 270 more. When the animation
     * finishes, the status refreshes and the chapter is requested.
     */
    private fun animateScrollBy(offset: Int) {
        val rv = binding?.rvContent ?: return
        if (scrollAnimator?.isRunning == true) return
        scrollTarget = offset
        scrolledOffset = 0
        scrollAnimator = ValueAnimator.ofInt(0, offset).apply {
            addUpdateListener { animator ->
                val partial = (scrollTarget * animator.animatedFraction).toInt()
                rv.scrollBy(0, partial - scrolledOffset)
                scrolledOffset = partial
                if (animator.animatedFraction >= 1f) {
                    refreshStatus()
                    recordHistory()
                }
            }
            duration = 150L
            start()
        }
    }

    /** 护眼滤镜颜色，取值限制在 10..80 */
    private fun computeBackgroundColor(level: Int): Int {
        // Level clamps to 10..80 and fraction = level/80. onCreate passes 20, giving fraction 0.25
        // and ARGB (45, 152, 137, 45); level 80 gives (180, 10, 10, 0).
        val clamped = level.coerceIn(10, 80)
        val fraction = clamped / 80f
        return Color.argb(
            (fraction * 180f).toInt(),
            (200 - 190 * fraction).toInt(),
            (180f - 170 * fraction).toInt(),
            (60f - fraction * 60f).toInt()
        )
    }

    // ── Lifecycle ──

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets FinishEvent and ImageEvent reach this activity; onDestroy unregisters.
        EventBus.getDefault().register(this)

        // The binding must exist before bindPanels and the settings panel touch the lazy panels.
        binding = createBinding()
        binding?.apply {
            setContentView(root)
            toggleFullscreenView()
            bindPanels()
            clickArea.setOnAreaClickListener(this@ReaderActivity)
            rvContent.addOnScrollListener(scrollListener)
            rvContent.setTapListenerListener(this@ReaderActivity)
            pager.registerOnPageChangeCallback(pageChangeCallback)
            backgroundView.setBackgroundColor(computeBackgroundColor(20))
            emptyView.setOnClickListener { toggleMenu() }
            errorView.setOnClickListener { toggleMenu() }
            nextSiteButton.setOnClickListener { switchSite() }
            siteSelectButton.setOnClickListener { switchSite() }
            sourceUpButton.setOnClickListener { selectSite(false) }
            sourceDownButton.setOnClickListener { selectSite(false) }
            sourceRefreshButton.setOnClickListener { selectSite(false) }
            loadingCloseView.setOnClickListener { loadingView.gone() }
            settingsPanel?.attachTo(this@ReaderActivity)
            settingsPanel?.init()
        }

        // A cached book selects its site and is published to cartoonInfo, which shows it. No cache
        // shows the failure view. Either way the network search then starts.
        viewModel.cacheCartoonInfo.observe(this) { info ->
            if (info != null) {
                info.site?.let { createSiteAdapter().selectBySite(it) }
                viewModel.cartoonInfo.value = info
            }
            if (info == null) showLoadFail()
            createSiteAdapter().recordSelectTime()
            viewModel.startSearch(mergedSearchResult, 3, from, mergedSearchResult?.title)
        }
        // Results are shown with the loaded book's site, and the catalog's search binding is
        // refreshed.
        viewModel.searchResults.observe(this) { list ->
            createSiteAdapter().updateResults(list, createChapterListAdapter().cartoonInfo?.site)
            setMergedSearchCheck()
        }
        viewModel.cartoonInfo.observe(this) { info -> onCartoonInfoLoaded(info) }
        // A fetch timeout offers the source-down button.
        viewModel.getCartoonInfoTimeout.observe(this) { binding?.sourceDownButton.visible() }
        // DISABLE tears the reader down and shows the empty view; any other state hides both the
        // empty and error views.
        viewModel.searchState.observe(this) { state ->
            sourcePanel.setLoading(SearchState.ING != state)
            if (SearchState.DISABLE == state) {
                setCurrentChapterInternal(null)
                createAdapter().release()
                createChapterListAdapter().cartoonInfo = null
                hideLoadFail()
                binding?.let {
                    it.emptyView.visible()
                    it.errorView.gone()
                }
            } else {
                binding?.let {
                    it.emptyView.gone()
                    it.errorView.gone()
                }
            }
        }
        viewModel.finishLiveData.observe(this) { if (it == true) finish() }
        // observeForever does not stop with the lifecycle, so the observer is removed first to
        // avoid a double registration, and removed again in onDestroy.
        viewModel.chapterUpdated.removeObserver(chapterUpdatedObserver)
        viewModel.chapterUpdated.observeForever(chapterUpdatedObserver)
        viewModel.loadingString.observe(this) { binding?.loadingTextView?.text = it }

        viewModel.checkCollected(mergedSearchResult)
        // Starts the chain that ends in cacheCartoonInfo.
        viewModel.loadCache(mergedSearchResult)
        setMergedSearchCheck()
    }

    /**
     * Every content view set here hides the base title bar.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        titleBar.root.gone()
    }

    override fun applyTheme() {
        Theme.setReaderTheme(this)
    }

    override fun getLifecycle(): Lifecycle {
        // Created once on first request; onDestroy sets rawStateEnabled on it.
        return readerLifecycle ?: ReaderLifecycle(this).also { readerLifecycle = it }
    }

    override fun createViewModel(): ReaderViewModel = ReaderViewModel()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishSelf(event: FinishEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadFinish(event: Image.ImageEvent) {
        if (event.image.sizeKnown) {
            val chapter = event.image.chapter
            if (chapter == currentImage?.chapter) {
                binding?.loadingView.gone()
            }
        }
        createAdapter().refreshImage(event.image)
        createChapterListAdapter().notifyDataSetChanged()
    }

    override fun onDestroy() {
        readerLifecycle?.rawStateEnabled = true
        // Drops the pending chapter timeout and preload before teardown.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        // The forever observer would otherwise stay attached after the activity ends.
        viewModel.chapterUpdated.removeObserver(chapterUpdatedObserver)
        createAdapter().release()
        binding?.settingsPanel?.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume keys are consumed on key down so they don't change the volume; paging happens on
        // key up.
        if (ReaderConfig.instance.volumePageSwitch &&
            (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // isFullSpan is checked first and reverses direction (volume up goes forward); in loading
        // mode volume up goes back, and in the list it scrolls half a page.
        if (ReaderConfig.instance.volumePageSwitch) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                when {
                    createAdapter().delegate.isFullSpan -> scrollToNextPage()
                    createAdapter().delegate.isLoadingEnabled -> scrollToPreviousPage()
                    else -> scrollPageUp()
                }
                return true
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                when {
                    createAdapter().delegate.isFullSpan -> scrollToPreviousPage()
                    createAdapter().delegate.isLoadingEnabled -> scrollToNextPage()
                    else -> scrollPageDown()
                }
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        ReadTimeTracker.stop()
        // Saving runs inside runCatching, so an exception there still lets super.onPause run.
        runCatching {
            History.record(mergedSearchResult, createChapterListAdapter().cartoonInfo)
            CollectManager.setMissingField(
                mergedSearchResult,
                createChapterListAdapter().cartoonInfo?.chapters?.lastOrNull()?.title
            )
            viewModel.cancelAllTasks()
            saveReadingState()
            ReaderConfig.saveConfig()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ReadTimeTracker.start()
        // When the pager rests on a FolderCacheMarker, it steps one page off it: forward when
        // isFullSpan, back in loading mode.
        val pager = binding?.pager ?: return
        if (createAdapter().delegate.getItem(pager.currentItem) is FolderCacheMarker) {
            if (createAdapter().delegate.isFullSpan) {
                pager.setCurrentItem(pager.currentItem + 1, false)
            } else if (createAdapter().delegate.isLoadingEnabled) {
                pager.setCurrentItem(pager.currentItem - 1, false)
            }
        }
    }

    override fun onBackPressed() {
        // Each layer closes before the next is tried; leaving an uncollected book asks for
        // confirmation first.
        if (binding?.settingsPanel?.canGoBack() == true) return
        if (sourcePanel.dismiss()) return
        if (catalogPanel.dismiss()) return
        if (dismissPopup()) return
        if (dismissOverlay()) return
        if (viewModel.collected.value != true) {
            confirmExit()
            return
        }
        super.onBackPressed()
    }

    // ── 内部类 ──

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        private var scrolledAfterIdle = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolledAfterIdle = true
                    pendingSync = false
                }
            } else {
                if (scrolledAfterIdle) {
                    refreshStatus()
                    recordHistory()
                    if (lastVisibleItem() is FolderCacheMarker) showEndOfBook()
                }
                scrolledAfterIdle = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Keeps the title current while a drag or its fling is moving.
            if (scrolledAfterIdle) refreshStatus()
        }
    }

    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        /**
         * A FolderCacheMarker page shows end of book without updating the status.
         */
        override fun onPageSelected(position: Int) {
            val item = createAdapter().delegate.getItem(position)
            if (item is FolderCacheMarker) {
                showEndOfBook()
                return
            }
            refreshStatus()
            recordHistory()
        }
    }

    /**
     * If the referenced activity has been collected, run does nothing.
     */
    class ChapterTimeoutRunnable(activity: ReaderActivity) : Runnable {
        private val holder by lazy { WeakReference(activity) }

        override fun run() {
            holder.get()?.onChapterTimeout()
        }
    }

    /**
     * Posting this on EventBus makes finishSelf close the reader.
     */
    class FinishEvent

    /**
     * systemBarView and settingsPanel may be null, and every caller skips them when absent.
     */
    interface ReaderBinding {
        val loadingView: View
        val systemBarView: View?
        val backgroundView: View
        val pager: ViewPager2
        val catalogPanel: CatalogPanel.PanelViewHolder
        val sourceRefreshButton: View
        val nextSiteButton: TextView
        val sourceDownButton: View
        val root: View
        val loadingTextView: TextView
        val sourcePanelHolder: SourcePanel.PanelViews
        val emptyView: View
        val sourceUpButton: TextView
        val titleView: TextView
        val loadingCloseView: View
        val errorView: View
        val loadFailView: View
        val rvContent: ZoomableRecyclerView
        val siteSelectButton: TextView
        val settingsPanel: SettingsPanel.Controller?
        val clickArea: ClickAreaFrameLayout
        val navBarView: View
    }
}
