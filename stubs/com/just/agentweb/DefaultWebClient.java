// Stand-in for com.just.agentweb.DefaultWebClient: the WebViewClient AgentWeb installs, passing each callback to the app's client.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * The app's client decides first; a link it leaves to the WebView is still kept from leaving the
 * web (non-http schemes) when other pages are disallowed. Shows the main-frame error view while the
 * current page has failed.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {

    public enum OpenOtherPageWays {
        /** Links to other apps (non-http schemes) are not opened. */
        DISALLOW
    }

    private final android.webkit.WebViewClient client;
    private final OpenOtherPageWays ways;
    private final AgentWeb agentWeb;
    private boolean mainFrameFailed;

    DefaultWebClient(android.webkit.WebViewClient client, OpenOtherPageWays ways, AgentWeb agentWeb) {
        this.client = client != null ? client : new android.webkit.WebViewClient();
        this.ways = ways;
        this.agentWeb = agentWeb;
    }

    private boolean keepFromOtherPage(String url) {
        return ways == OpenOtherPageWays.DISALLOW && url != null && !url.startsWith("http");
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return client.shouldOverrideUrlLoading(view, url) || keepFromOtherPage(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return client.shouldOverrideUrlLoading(view, request) || keepFromOtherPage(request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return client.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return client.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mainFrameFailed = false;
        client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        client.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        agentWeb.showErrorView(mainFrameFailed);
        client.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        client.onLoadResource(view, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        client.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mainFrameFailed = true;
            agentWeb.showErrorView(true);
        }
        client.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        client.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return client.onRenderProcessGone(view, detail);
    }
}
