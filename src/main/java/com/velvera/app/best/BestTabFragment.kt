/*
 * Hosts a web page for one tab inside an AgentWeb WebView whose parent, back button and progress
 * indicator come from a subclass-supplied ViewProvider. The tab and parent id arrive through the
 * arguments bundle. On lazy load the fragment builds the web view once and loads the tab URL,
 * which may depend on isMale. A JavaScript object named "android" lets the page manage book lists
 * and start plugin searches. Page start, progress and finish callbacks share one Handler to
 * schedule element hiding, update the back button and toggle the progress view.
 */
package com.velvera.app.best

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.velvera.app.best.booklist.BookListManager
import com.velvera.app.main.MainActivity
import com.velvera.base.bean.TabBarData
import com.velvera.base.core.Modules
import com.velvera.base.fragment.BaseFragment
import widget.AppWebViewClient
import com.velvera.base.net.HideElementManager
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.base.vm.DefaultViewModel
import com.velvera.base.widget.AgentWebSettings
import com.velvera.base.widget.RefreshLayoutHolder
import java.lang.ref.WeakReference

abstract class BestTabFragment() : BaseFragment<DefaultViewModel>() {
    /**
     * Falls back to "BestFragment" when no id was passed; getVisibilityTag returns this value.
     */
    private val parentId: String by lazy {
        arguments?.getString("parentId") ?: "BestFragment"
    }
    private val tab: TabBarData.Tab? by lazy {
        arguments?.getSerializable("tab") as? TabBarData.Tab
    }
    private val handler: Handler by lazy { Handler() }

    /**
     * Reads the WebView's current URL when it runs, not when it is posted.
     */
    private val hideElementRunnable: Runnable by lazy {
        Runnable {
            hideElements(agentWeb?.webCreator?.webView?.url)
        }
    }

    private var provider: ViewProvider? = null
    /**
     * Built on first use with the current activity; a pull-to-refresh reloads the page through
     * refresh.
     */
    private val webLayout: RefreshLayoutHolder by lazy {
        RefreshLayoutHolder(activity).apply {
            layout.setOnRefreshListener { refresh() }
        }
    }
    private var agentWeb: AgentWeb? = null

    /**
     * Writes into the arguments bundle rather than fields, so the no-arg constructor path can
     * still read parentId and tab.
     */
    constructor(parentId: String, tab: TabBarData.Tab) : this() {
        arguments = (arguments ?: Bundle()).apply {
            putString("parentId", parentId)
            putSerializable("tab", tab)
        }
    }

    private fun updateBackButton() {
        // Shown only when the tab asks for a back button and the WebView has history; a null tab
        // or missing web view hides it.
        provider?.backView?.visibility = if (tab?.backButton == true && agentWeb?.webCreator?.webView?.canGoBack() == true) View.VISIBLE else View.GONE
    }

    protected abstract fun createErrorView(): View

    /**
     * Keeps only a weak reference to the fragment, so page script cannot keep a destroyed fragment
     * alive.
     */
    class JsBridge(fragment: BestTabFragment) {
        private val fragmentRef by lazy { WeakReference(fragment) }

        @JavascriptInterface
        fun addBookList(name: String?, url: String?) {
            BookListManager.addBookList(name, url)
        }

        @JavascriptInterface
        fun showBookListButton(): Boolean {
            // False once the fragment is collected or detached, or when the host is another
            // activity.
            return fragmentRef.get()?.activity is MainActivity
        }

        @JavascriptInterface
        fun clickBook(name: String?, url: String?) {
            // Null names are ignored, and nothing happens when the novel plugin is absent.
            name ?: return
            Modules.instance.novelPlugin?.search(3, name)
        }

        @JavascriptInterface
        fun clickCartoon(name: String?) {
            name ?: return
            Modules.instance.comicPlugin?.search(3, name)
        }

        @JavascriptInterface
        fun clickVideo(name: String?) {
            name ?: return
            Modules.instance.tvPlugin?.search(3, name)
        }

        @JavascriptInterface
        fun isBookListSaved(name: String?): Boolean {
            // Linear scan by name; a null name matches only an entry whose name is null.
            for (bookList in BookListManager.bookList) {
                if (bookList.name == name) {
                    return true
                }
            }
            return false
        }

        @JavascriptInterface
        fun removeBookList(name: String?) {
            BookListManager.removeBookList(name)
        }
    }

    private fun getOrCreateAgentWeb(): AgentWeb {
        // Returns the cached instance when present; otherwise builds one and caches it. Before
        // onInitView sets the provider, the parent falls back to a detached FrameLayout.
        return agentWeb ?: AgentWeb.with(this)
            .setAgentWebParent(provider?.container ?: FrameLayout(Utils.getApp()), 0, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setAgentWebWebSettings(object : AgentWebSettings(activity) {
                override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
                    return super.toSetting(webView).apply {
                        webSettings.userAgentString = AppWebViewClient.getUserAgent()
                    }
                }
            })
            .setWebLayout(webLayout)
            .setMainFrameErrorView(createErrorView())
            .addJavascriptInterface("android", JsBridge(this))
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Removing before posting debounces the hide, so repeated 100% reports within
                    // 500 ms run it only once.
                    if (newProgress == 100) {
                        handler.removeCallbacks(hideElementRunnable)
                        handler.postDelayed(hideElementRunnable, 500)
                        updateBackButton()
                    }
                }
            })
            .setWebViewClient(object : AppWebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    this@BestTabFragment.webLayout.layout.isRefreshing = false
                    // Hides at once on finish; the delayed run from onProgressChanged catches
                    // elements that appear later.
                    hideElements(url)
                    updateBackButton()
                    provider?.progressView.setGone()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Clears every pending callback, including a delayed hide queued for the
                    // previous page.
                    handler.removeCallbacksAndMessages(null)
                    provider?.progressView.setVisible()
                }
            })
            .createAgentWeb()
            .get()
            .also {
                agentWeb = it
            }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun getVisibilityTag(): String {
        return parentId
    }

    override fun onInitView(contentView: View) {
        super.onInitView(contentView)
        provider = createProvider(contentView)
    }

    protected abstract fun createProvider(contentView: View): ViewProvider

    interface ViewProvider {
        val container: ViewGroup
        val backView: View
        val progressView: View
    }

    protected open fun loadTabUrl() {
        if (activity == null) {
            return
        }
        // Without a tab nothing is loaded and the web view is not created.
        val tab = tab ?: return
        if (tab.gender == null) {
            getOrCreateAgentWeb().urlLoader?.loadUrl(tab.url)
        } else {
            // With a gender split, isMale picks the URL; a missing entry passes null to loadUrl.
            getOrCreateAgentWeb().urlLoader?.loadUrl(if (isMale) tab.gender?.male else tab.gender?.female)
        }
    }

    var isMale = true
        set(male) {
            if (field != male) {
                field = male
                loadTabUrl()
            }
        }

    override fun onLazyLoad() {
        // Back clicks step the web history; the view's visibility is managed by updateBackButton.
        provider?.backView?.setOnClickListener { agentWeb?.back() }
        // Refresh stays enabled unless the tab sets disableRefresh to true, including when the tab
        // is null.
        webLayout.setRefreshEnabled(tab?.disableRefresh != true)
        loadTabUrl()
        super.onLazyLoad()
    }

    override fun onDestroy() {
        // Cancels pending hides before the web view is destroyed, so none run afterwards.
        handler.removeCallbacksAndMessages(null)
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun createViewModel(): DefaultViewModel {
        return DefaultViewModel
    }

    // Steps back in the web history; true when the page could go back.
    override fun isLoadReady(): Boolean {
        return agentWeb?.back() == true
    }

    protected fun checkNetwork(view: View) {
        // Checks connectivity asynchronously; on success it reloads, otherwise it shows a long
        // toast.
        NetworkUtils.isAvailableAsync {
            if (it) {
                refresh()
            } else {
                ToastUtils.showLong("网络不可用，请检查网络连接")
            }
        }
    }

    private fun hideElements(url: String?) {
        HideElementManager.hideElements(agentWeb, url)
    }

    private fun refresh() {
        // Creates the web view if needed, so a refresh before the first load reloads an empty
        // view.
        getOrCreateAgentWeb().urlLoader?.reload()
    }
}
