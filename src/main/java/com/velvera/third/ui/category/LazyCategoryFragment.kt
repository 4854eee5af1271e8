/*
 * Delays CategoryFragment's view setup. Its own setupView does nothing; the parent's setupView
 * runs inside onLazyLoad, just ahead of the parent's lazy-load step.
 */
package com.velvera.third.ui.category

import com.velvera.third.entity.RecommendExtra

class LazyCategoryFragment : CategoryFragment {

    constructor() : super()
    constructor(recommend: RecommendExtra?) : super(recommend)

    override fun isLazyLoadEnabled() = true

    override fun setupView() {}


    override fun onLazyLoad() {
        super.setupView()
        super.onLazyLoad()
    }

    override fun getVisibilityTag(): String {
        return "DiscoverFragment"
    }
}
