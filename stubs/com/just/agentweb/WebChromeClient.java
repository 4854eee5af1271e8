// Stand-in for com.just.agentweb.WebChromeClient: AgentWeb's base for chrome callbacks, a plain android.webkit.WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
