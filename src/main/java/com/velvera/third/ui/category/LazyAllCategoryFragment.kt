/*
 * Delays AllCategoryFragment's view setup. Its own initView is empty; the parent's initView runs
 * inside onLazyLoad, just before the parent's lazy-load step.
 */
package com.velvera.third.ui.category

import com.velvera.third.entity.RecommendExtra

class LazyAllCategoryFragment :
    AllCategoryFragment {

    constructor() : super()
    constructor(
        recommend: RecommendExtra?,
        desc: String?,
        color: String?
    ) : super(recommend, desc, color)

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
