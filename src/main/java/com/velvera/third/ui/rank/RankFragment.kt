/*
 * Supplies the layout id, view references and tab fragments to the base RankFragment. The base
 * class reaches the pager, tabs, back button and refresh view only through the Views interface.
 */
package com.velvera.third.ui.rank

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvera.third.entity.RecommendExtra
import com.velvera.third.ui.R
import com.velvera.third.ui.databinding.ThirdFragmentRankBinding

class RankFragment : com.velvera.third.rank.RankFragment() {

    override fun getLayoutId(): Int = R.layout.third_fragment_rank

    /**
     * The view passed in must be inflated from third_fragment_rank, since bind looks up that
     * layout's children.
     */
    override fun createViews(view: View): Views {
        return RankBindingRefs(ThirdFragmentRankBinding.bind(view))
    }

    override fun createTabFragment(extra: RecommendExtra?, name: String?): RankTabFragment {
        return RankTabFragment(extra, name)
    }

    /**
     * Each getter reads from the binding on access, and the refresh slot is filled by the title
     * bar's ivFilter view.
     */
    private class RankBindingRefs(private val binding: ThirdFragmentRankBinding) : Views {
        override val viewPager: ViewPager
            get() = binding.viewPager
        override val tabLayout: TabLayout
            get() = binding.titleBar.tabLayout
        override val backView: View
            get() = binding.titleBar.ivBack
        override val refreshView: View
            get() = binding.titleBar.ivFilter
    }
}
