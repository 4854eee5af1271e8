// Stands in for the reader module's web view that stays visible to pages.
package io.legado.app.ui.rss.read

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class VisibleWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
