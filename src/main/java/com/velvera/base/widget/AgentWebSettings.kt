package com.velvera.base.widget

import android.content.Context
import android.webkit.WebView
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.IAgentWebSettings

/**
 * The app's AgentWeb settings; [zoomEnabled] adds pinch zoom without the on-screen zoom buttons.
 */
open class AgentWebSettings @JvmOverloads constructor(
    context: Context?,
    private val zoomEnabled: Boolean = false
) : AbsAgentWebSettings() {

    override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
        super.toSetting(webView)
        webSettings.builtInZoomControls = zoomEnabled
        webSettings.displayZoomControls = false
        return this
    }
}
