package com.velvera.base.widget

import android.content.Context
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.just.agentweb.IWebLayout

/**
 * AgentWeb layout putting the WebView inside a pull-to-refresh layout.
 */
class RefreshLayoutHolder(context: Context?) : IWebLayout<WebView, SwipeRefreshLayout> {
    private val refreshLayout = SwipeRefreshLayout(context!!)
    private val webView = WebView(refreshLayout.context).also { refreshLayout.addView(it) }

    override fun getLayout(): SwipeRefreshLayout = refreshLayout

    override fun getWebView(): WebView = webView

    fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout.isEnabled = enabled
    }
}
