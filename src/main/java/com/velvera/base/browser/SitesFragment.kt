/*
 * Hosts a browser panel on top of a site list. loadUrl shows the web panel and loads a page
 * through an AgentWeb instance, and resetToHome hides the panel to return to the list. The lazily
 * built agentWeb attaches two clients: a chrome client for titles and fullscreen video, and a web
 * client that drops non-http navigations and ad-blocked requests. Page callbacks run a script from
 * the view model to extract the title, which drives the add button, while the favicon tint shows
 * whether the current URL is a saved site. Subclasses supply the views, adapters and dialogs, and
 * onInitView must run before agentWeb is first touched.
 */
package com.velvera.base.browser

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.velvera.base.R
import com.velvera.base.browser.dialog.AddBrowserIndexSiteDialog
import com.velvera.base.browser.dialog.EditUrlDialog
import com.velvera.base.fragment.RefreshFragment
import com.velvera.base.net.AdBlocker
import com.velvera.base.util.getPrimaryColor
import com.velvera.base.util.isVisible
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.base.util.toSearchableUrl
import com.velvera.base.widget.AgentWebSettings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import widget.AppWebViewClient

abstract class SitesFragment : RefreshFragment<SitesViewModel>(),
    UrlLoader,
    EditUrlDialog.UrlListener,
    AddBrowserIndexSiteDialog.SiteAddListener {
    protected var titleView: TextView? = null
        private set
    protected var viewHolder: SitesViews? = null
        private set
    private var faviconView: ImageView? = null
    private var pageTitle: String? = null
    private var addButton: View? = null
    /**
     * Setting this re-evaluates the add button at once; when true the button stays enabled even
     * with no parsed page title.
     */
    protected var forceEnabled: Boolean = false
        set(value) {
            field = value
            refreshButtons()
        }
    // Set when a URL is loaded; the next history update then clears the back stack
    private var clearHistoryPending: Boolean = false

    /**
     * Views the subclass layout must provide; createViews returns them once in onInitView and the
     * fragment keeps them in viewHolder.
     */
    interface SitesViews {
        val titleView: TextView
        val faviconView: ImageView
        val backButton: View
        val homeButton: View
        val forwardButton: View
        val manageButton: View
        val addButton: View
        val urlBar: View
        val webPanel: View
        val siteList: RecyclerView
        val moduleList: RecyclerView
        val webContainer: ViewGroup
        val fullscreenContainer: ViewGroup
    }

    protected abstract fun createViews(dataView: View): SitesViews

    protected abstract fun siteAdapter(): BrowserIndexAdapter<*>

    protected abstract fun moduleAdapter(): ModuleAdapter

    protected abstract fun openSiteManager()

    protected abstract fun showEditUrlDialog()

    protected abstract fun isSiteAdded(): Boolean

    protected abstract fun removeSite(url: String)

    protected abstract fun moduleName(): String

    protected abstract fun refreshSiteStatus()

    protected abstract fun onPageChanged()

    protected abstract fun showAddSiteDialog(title: String)

    /**
     * Built on first access, which dereferences viewHolder with !!, so it throws if touched before
     * onInitView. The WebView fills webContainer at index 0 with -1 (MATCH_PARENT) width and
     * height.
     */
    protected val agentWeb by lazy {
        AgentWeb.with(this)
            .setAgentWebParent(viewHolder!!.webContainer, 0, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setAgentWebWebSettings(AgentWebSettings(activity))
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .setWebChromeClient(object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // A received title means content has arrived, so the favicon is re-enabled and
                    // the title script is rerun.
                    this@SitesFragment.run {
                        faviconView?.let { enableView(it) }
                        fetchTitleFromPage()
                        onPageChanged()
                    }
                }

                //Webview视频全屏
                override fun onShowCustomView(
                    view: View?,
                    callback: CustomViewCallback?
                ) {
                    // Nothing is shown without a view; otherwise its old parent is emptied first,
                    // because addView rejects a child that still has a parent.
                    if (view == null) return
                    (view.parent as? ViewGroup)?.removeAllViews()
                    viewHolder?.fullscreenContainer?.let {
                        it.setVisible()
                        it.addView(view)
                        it.bringToFront()
                    }
                    //切换为横屏
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }

                //Webview视频退去全屏
                override fun onHideCustomView() {
                    // Clearing the container drops the video view so the page underneath shows
                    // again; orientation is then forced to portrait, not restored to what it was
                    // before.
                    viewHolder?.fullscreenContainer?.let {
                        it.removeAllViews()
                        it.setGone()
                    }
                    //切换为竖屏
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            })
            .setWebViewClient(object : AppWebViewClient() {
                override fun shouldInterceptRequest(
                    view: WebView?,
                    url: String?
                ): WebResourceResponse? {
                    // Both overloads consult AdBlocker, so older and newer WebView APIs filter the
                    // same way; a blocked URL gets the shared blockedResponse instead of a network
                    // load.
                    if (AdBlocker.shouldBlock(url)) {
                        return AdBlocker.blockedResponse
                    }
                    return super.shouldInterceptRequest(view, url)
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    if (AdBlocker.shouldBlock(request?.url?.toString())) {
                        return AdBlocker.blockedResponse
                    }
                    return super.shouldInterceptRequest(view, request)
                }

                // Returning true cancels the navigation, so an empty URL, a scheme like mailto: or
                // a blocked URL simply goes nowhere; everything else falls through to the base
                // client.
                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    //只允许加载http和https
                    if (url.isNullOrEmpty() || !url.startsWith("http", true) || AdBlocker.shouldBlock(url))
                        return true
                    return super.shouldOverrideUrlLoading(view, url)
                }

                // Same check as the String overload, on the request's URL; a null request gives a
                // null url and is cancelled.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString()
                    // 只允许加载http和https
                    if (url.isNullOrEmpty() || !url.startsWith("http", true) || AdBlocker.shouldBlock(url))
                        return true
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    // The favicon is greyed and disabled while a page loads, so it can't save or
                    // remove a site mid-load; the title, finish and history callbacks enable it
                    // again.
                    faviconView?.let { disableView(it) }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    this@SitesFragment.run {
                        faviconView?.let { enableView(it) }
                        // Tinting uses the URL WebView reports as finished, so a redirected page
                        // is matched against the saved sites by its final address.
                        tintFavicon(url)
                        fetchTitleFromPage()
                        onPageChanged()
                    }
                }

                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                    this@SitesFragment.run {
                        faviconView?.let { enableView(it) }
                        tintFavicon(url)
                        // The flag was set by loadUrl, so the first history update after a fresh
                        // load wipes earlier pages; back from that page then finds nothing to go
                        // back to and returns to the site list.
                        if (clearHistoryPending) {
                            clearHistory()
                        }
                    }
                }

                // Runs the title script once the new page is first drawn, ahead of onPageFinished,
                // so the add button can react sooner.
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    this@SitesFragment.run {
                        fetchTitleFromPage()
                        onPageChanged()
                    }
                }
            })
            .createAgentWeb()
            .get()
    }

    /**
     * Disabled views are dimmed to 0.33 opacity as well as made unclickable; enableView undoes
     * both.
     */
    private fun disableView(view: View) {
        view.isEnabled = false
        view.alpha = 0.33f
    }

    private fun enableView(view: View) {
        view.isEnabled = true
        view.alpha = 1f
    }

    override fun onInitView(dataView: View) {
        super.onInitView(dataView)
        // viewHolder must be set before anything touches agentWeb, whose builder dereferences it.
        viewHolder = createViews(dataView)
        viewHolder?.manageButton?.setOnClickListener {
            openSiteManager()
        }
        viewHolder?.urlBar?.setOnClickListener {
            showEditUrlDialog()
        }
        titleView = viewHolder?.titleView
        faviconView = viewHolder?.faviconView
        addButton = viewHolder?.addButton
        // The favicon toggles saved state: a saved URL is removed; otherwise the page is added
        // with the WebView's title through onConfirm, which passes it to the view model.
        faviconView?.setOnClickListener {
            val webView = agentWeb.webCreator?.webView
            val url = webView?.url
            if (url.isNullOrEmpty())
                return@setOnClickListener
            if (viewModel.hasSite(url)) {
                removeSite(url)
            } else {
                val title = webView.title
                onConfirm(title,url)
            }
        }
        // Goes forward first and then checks canGoForward, so the button greys out once the last
        // forward entry is reached.
        viewHolder?.forwardButton?.setOnClickListener {
            val webView = agentWeb.webCreator?.webView
            webView?.goForward()
            if (webView?.canGoForward() == true) {
                enableView(viewHolder!!.forwardButton)
            } else {
                disableView(viewHolder!!.forwardButton)
            }
        }
        viewHolder?.backButton?.setOnClickListener {
            // The back button reuses isLoadReady for its navigation and ignores the returned flag.
            isLoadReady()
        }
        viewHolder?.homeButton?.setOnClickListener {
            resetToHome()
        }
        addButton?.setOnClickListener {
            // Adds only when the subclass reports the site absent and a page title exists; with no
            // title the click does nothing, even if forceEnabled lit the button.
            if (!isSiteAdded()) {
                pageTitle?.let { it1 -> showAddSiteDialog(it1) }
            }
        }
        viewHolder?.siteList?.adapter = siteAdapter()
        viewHolder?.moduleList?.adapter = moduleAdapter()
        // Each new site list retints the favicon, since the current URL may have been saved or
        // removed, then replaces the adapter data; an empty list shows the request-error tip.
        // innerAdapter is cast, so siteAdapter() must wrap a BrowserIndexSiteAdapter.
        viewModel.sites.observe(this) {
            tintFavicon(agentWeb.webCreator?.webView?.url)
            (siteAdapter().innerAdapter as BrowserIndexSiteAdapter).data = it
            if ((siteAdapter().innerAdapter as BrowserIndexSiteAdapter).itemCount <= 0) {
                showNoDataError(R.string.base_tip_request_error)
            }
        }
        // Drops this fragment's earlier observers on the shared supportModules LiveData before
        // observing again, so a repeated onInitView doesn't stack observers.
        BrowserViewModel.supportModules.removeObservers(this)
        BrowserViewModel.supportModules.observe(this) {
            moduleAdapter().data = it
            refreshSiteStatus()
        }
        // Starts on the site list with the web panel hidden, then loads the sites the same way a
        // retry does.
        resetToHome()
        onRetryClick(null)
    }

    protected fun loadSitesFor(url: String) {
        viewModel.loadSites()
    }

    /**
     * Lets the base class handle its retry state first, then reloads the sites.
     */
    override fun onRetryClick(view: View?) {
        super.onRetryClick(view)
        viewModel.loadSites()
    }

    override fun createViewModel(): SitesViewModel {
        return SitesViewModel(moduleName())
    }

    /**
     * SearchSelectionEvent is received only while resumed; onResume checks isRegistered because
     * EventBus throws on a second registration.
     */
    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The scripts are fetched on every resume; fetchTitleFromPage does nothing until
        // parseTitle is non-empty.
        viewModel.fetchParseTitle()
        viewModel.fetchParseDetail()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    class SearchSelectionEvent

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchSelection(event: SearchSelectionEvent) {
        // callJs hands back the selection JSON-encoded, so it is wrapped as {"value":...} to undo
        // quotes and escapes. An empty, "null" or "undefined" result ends in the silent catch;
        // otherwise the page selection is cleared and the text goes to loadUrl, which runs it
        // through toSearchableUrl.
        agentWeb.jsAccessEntrace?.callJs("window.getSelection().toString();") { value ->
            try {
                val selection = JSONObject("""{"value":$value}""").optString("value")
                if (selection.isNullOrEmpty() || "null".equals(selection, true) || "undefined".equals(selection, true)) {
                    throw NullPointerException()
                }
                agentWeb.jsAccessEntrace?.callJs("window.getSelection().removeAllRanges();")
                loadUrl(selection)
            } catch (ignore: Throwable) {
            }
        }
    }

    override fun onConfirm(title: String?, url: String?) {
        viewModel.addSite(title, url)
    }

    /**
     * Open so subclasses can extend it. The base rule enables addButton when forced or when a page
     * title was parsed.
     */
    protected open fun refreshButtons() {
        if (forceEnabled || !pageTitle.isNullOrEmpty()) {
            addButton?.let { enableView(it) }
        } else {
            addButton?.let { disableView(it) }
        }
    }

    /**
     * The flag is cleared first, so only the first history update after a load wipes the back
     * stack.
     */
    private fun clearHistory() {
        clearHistoryPending = false
        agentWeb.webCreator?.webView?.clearHistory()
    }

    private fun fetchTitleFromPage() {
        val parseTitleJs = viewModel.parseTitle
        if (parseTitleJs.isNullOrEmpty()) {
            return
        }
        // The script's result is parsed as a JSON object with a title field; optString gives ""
        // when the field is missing, and anything unparsable sets the title to null, which
        // disables the add button unless forced.
        agentWeb.jsAccessEntrace.callJs(parseTitleJs) { value ->
            try {
                setPageTitle(JSONObject(value).optString("title"))
            } catch (e: Throwable) {
                setPageTitle(null)
            }
        }
    }

    /**
     * Returns true, meaning the back press was consumed, only while the web panel is visible; it
     * then steps back in WebView history or returns to the site list. False leaves the back press
     * to the caller.
     */
    override fun isLoadReady(): Boolean {
        val webViewShowing = viewHolder?.webPanel.isVisible
        if (webViewShowing) {
            agentWeb.webCreator?.webView.apply {
                if (this != null && canGoBack()) {
                    val list = copyBackForwardList()
                    // Example: at index 2 it goes back to entry 1, while at index 0 there is
                    // nothing earlier, so it returns to the site list.
                    if (list.currentIndex - 1 < 0) {
                        resetToHome()
                    } else {
                        goBack()
                        if (canGoForward()) {
                            viewHolder?.forwardButton?.let { enableView(it) }
                        }
                    }
                } else {
                    resetToHome()
                }
            }
            return true
        }
        return false
    }

    /**
     * Saved sites tint the favicon with the primary color and others tint it white; a null or
     * empty URL leaves the current tint unchanged.
     */
    private fun tintFavicon(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        faviconView?.apply {
            if (viewModel.hasSite(url)) {
                setColorFilter(getPrimaryColor())
            } else {
                setColorFilter(Color.WHITE)
            }
        }
    }

    private fun setPageTitle(title: String?) {
        pageTitle = title
        refreshButtons()
    }

    /**
     * Loading is stopped before the panel is hidden, so nothing keeps loading out of sight, and
     * the cleared title disables addButton unless forced.
     */
    private fun resetToHome() {
        viewHolder?.run {
            agentWeb.urlLoader?.stopLoading()
            webPanel.setGone()
            disableView(backButton)
            disableView(forwardButton)
            disableView(homeButton)
            setPageTitle(null)
        }
    }

    /**
     * Does nothing while viewHolder is null. Back and home are enabled, but forward keeps its
     * current state; the pending flag means back from this first page returns to the site list.
     */
    override fun loadUrl(url: String) {
        viewHolder?.run {
            clearHistoryPending = true
            agentWeb.urlLoader?.loadUrl(url.toSearchableUrl())
            webPanel.setVisible()
            enableView(backButton)
            enableView(homeButton)
        }
    }
}
