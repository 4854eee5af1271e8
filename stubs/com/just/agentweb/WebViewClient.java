// Stand-in for com.just.agentweb.WebViewClient: AgentWeb's base for page callbacks, a plain android.webkit.WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
