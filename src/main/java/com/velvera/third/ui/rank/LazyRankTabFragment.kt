/*
 * Delays RankTabFragment's view setup. Its own initView is empty; the parent's initView runs
 * inside onLazyLoad, right before the parent's lazy-load step.
 */
package com.velvera.third.ui.rank

import com.velvera.third.entity.RecommendExtra

class LazyRankTabFragment : RankTabFragment {

    constructor() : super()
    constructor(recommend: RecommendExtra?, desc:String?) : super(recommend, desc)

    override fun isLazyLoadEnabled() = true

    override fun initView() {}

    override fun onLazyLoad() {
        super.initView()
        super.onLazyLoad()
    }

    override fun getVisibilityTag(): String {
        return "DiscoverFragment"
    }
}
