/*
 * Supplies the recommend fragment base class in com.velvera.third.recommend with a layout id, an
 * adapter and a views holder. findViews binds the already inflated view once and wraps the
 * binding, so that the refresh layout and the list are reached through the Views interface rather
 * than by id lookups.
 */
package com.velvera.third.ui.recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.velvera.base.bean.TabBarData
import com.velvera.third.recommend.RecommendFragment.Views
import com.velvera.third.ui.R
import com.velvera.third.ui.databinding.ThirdFragmentRecommendBinding

open class RecommendFragment : com.velvera.third.recommend.RecommendFragment {
    /**
     * Lazy, so every getAdapter call returns this one instance instead of a new adapter.
     */
    private val recommendAdapter by lazy { RecommendAdapter() }

    constructor() : super()

    constructor(tab: TabBarData.Tab) : super(tab)

    override fun getLayoutId() = R.layout.third_fragment_recommend

    override fun getAdapter(): com.velvera.third.recommend.RecommendAdapter = recommendAdapter

    override fun findViews(view: View): Views {
        val binding = ThirdFragmentRecommendBinding.bind(view)
        return FragmentBindingHolder(binding)
    }

    private class FragmentBindingHolder(private val binding: ThirdFragmentRecommendBinding) :
        Views {
        override fun smartRefreshLayout(): SmartRefreshLayout {
            // Returning the binding root as a SmartRefreshLayout means the layout's root element
            // has to be that view type.
            return binding.root
        }

        override fun recyclerView(): RecyclerView {
            return binding.rvBooks
        }
    }
}
