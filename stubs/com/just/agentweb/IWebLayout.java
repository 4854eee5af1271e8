// Stand-in for com.just.agentweb.IWebLayout: a layout that wraps the WebView AgentWeb shows.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    /** The view put into the AgentWeb parent. */
    V getLayout();

    /** The WebView inside {@link #getLayout()}; null lets AgentWeb create one and add it there. */
    T getWebView();
}
