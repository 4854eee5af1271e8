/*
 * Defers the recommend screen's view setup until its first lazy load.
 */
package com.velvera.third.ui.recommend

import com.velvera.base.bean.TabBarData

/**
 * 发现Fragment
 */
class LazyRecommendFragment : RecommendFragment {
    constructor() {
    }

    constructor(tab: TabBarData.Tab) : super(tab)

    override fun getVisibilityTag(): String {
        return "DiscoverFragment"
    }

    override fun isLazyLoadEnabled(): Boolean = true

    override fun initView() {
        // 不操作, 由onLazyLoad统一处理
    }

    override fun onLazyLoad() {
        // Runs the parent view setup that initView skips, before the parent's lazy load.
        super.initView()
        super.onLazyLoad()
    }
}
