/*
 * Declares the root, tab strip and scroll-limited pager that a main screen exposes.
 */
package com.velvera.app.main

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.velvera.base.widget.DisableScrollViewPager

interface MainViews {

    fun getRoot(): View

    fun getTabLayout(): TabLayout

    fun getViewPager(): DisableScrollViewPager

}
