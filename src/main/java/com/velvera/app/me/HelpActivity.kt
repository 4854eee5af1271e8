/*
 * A help screen that shows a single JavaScript-enabled WebView loading a static page from the web
 * base URL. The query string carries the default app URL, app name, version name and channel, so
 * the page can tailor its content.
 */
package com.velvera.app.me

import android.os.Bundle
import android.webkit.WebView
import com.blankj.utilcode.util.AppUtils
import com.velvera.app.R
import com.velvera.base.activity.BaseTitleBarActivity
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.ConfigStore
import com.velvera.base.vm.DefaultViewModel

class HelpActivity : BaseTitleBarActivity<DefaultViewModel>() {

    override fun createViewModel() = DefaultViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        val webView = findViewById<WebView>(R.id.webView)!!
        webView.settings?.javaScriptEnabled = true
        // All four query values are read at creation time; a later channel change does not reload
        // the page.
        webView.loadUrl("${WebNavigator.buildBaseUrl()}/static/mzsm.html?app=${WebNavigator.getDefaultUrl()}&name=${AppUtils.getAppName()}&version=${AppUtils.getAppVersionName()}&channel=${ConfigStore.getChannel()}")
    }
}
