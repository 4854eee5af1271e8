package com.velvera.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container the web pages' AgentWeb views are attached to.
 */
class WebRootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
