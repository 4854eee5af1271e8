/*
 * Wraps an ad view from the optional ad plugin for one chapter, and serves as the plugin's
 * ActivityProvider while it builds that view.
 */
package com.velvera.comic.entity

import android.app.Activity
import android.view.ViewGroup
import com.velvera.base.core.Modules
import com.velvera.base.core.ScreenMetrics
import host.ActivityProvider

class Ad(activity: Activity, val chapter: Chapter) :
    ActivityProvider {
    private val adLoader by lazy {
        Modules.instance.adPlugin?.createView(
            activity,
            this,
            true,
            ScreenMetrics.minSizeInset - 40
        )
    }
    private var released = false

    init {
        // Forces the lazy ad view to be created right away, with no container attached yet.
        show(null)
    }

    /**
     * Reports no activity to the plugin, although one was passed to the constructor.
     */
    override fun getActivity(): Activity? = null

    fun show(group: ViewGroup?) {
        if (released) return
        adLoader?.setContainer(group)
    }
}
