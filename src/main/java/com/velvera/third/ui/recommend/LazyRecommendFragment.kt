package com.velvera.third.ui.recommend

import com.velvera.base.bean.TabBarData

/**
 * 发现Fragment
 */
class LazyRecommendFragment : RecommendFragment {
    constructor() {
    }

    constructor(tab: TabBarData.Tab) : super(tab)

    override fun getPageTag(): String {
        return "DiscoverFragment"
    }

    override fun isLazyLoadEnabled(): Boolean = true

    override fun onPrepareLoad() {
        // 不操作, 由onLazyLoad统一处理
    }

    /**
     * Preparation is deferred until here and runs before the lazy load.
     */
    override fun onLazyLoad() {
        super.onPrepareLoad()
        super.onLazyLoad()
    }
}
