/*
 * Fills in the shared rank tab screen with this module's layout, fragment container, adapters,
 * items fragment and view holder. Both adapters are created on first access, receive this fragment
 * and are kept for its lifetime. createViews wraps the bound layout so the base class reaches the
 * panel, mask and both lists only through the Views interface.
 */
package com.velvera.third.ui.rank

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvera.third.entity.RecommendExtra
import com.velvera.third.ui.R
import com.velvera.third.ui.databinding.ThirdFragmentRankTabBinding

/**
 * 排行榜Tab页Fragment
 */
open class RankTabFragment : com.velvera.third.rank.RankTabFragment {
    /**
     * Lazy, so each adapter is built once, on the first read of its overridden property, and then
     * reused.
     */
    private val rankAdapterLazy = lazy { RankAdapter(this) }
    private val rankFilterAdapterLazy = lazy { RankFilterAdapter(this) }

    constructor() : super()

    constructor(
        extra: RecommendExtra?,
        title: String?
    ) : super(extra, title)

    override fun getLayoutId(): Int = R.layout.third_fragment_rank_tab

    override val containerId: Int get() = R.id.flFragment

    override val filterAdapter: RankFilterAdapter get() = rankFilterAdapterLazy.value

    override val rankAdapter: RankAdapter get() = rankAdapterLazy.value

    /**
     * A new items fragment is returned on each call.
     */
    override fun createItemsFragment(): com.velvera.third.rank.RankItemsFragment = RankItemsFragment()

    override fun createViews(view: View): Views {
        return PopupBindingHolder(ThirdFragmentRankTabBinding.bind(view))
    }

    /**
     * Each Views member reads the binding again on every get rather than caching the view.
     */
    private class PopupBindingHolder(
        private val binding: ThirdFragmentRankTabBinding,
    ) : Views {
        override val panel: View
            get() = binding.popupWindow.root
        override val filterList: RecyclerView
            get() = binding.rvRank
        override val mask: View
            get() = binding.popupWindow.mask
        override val itemList: RecyclerView
            get() = binding.popupWindow.rvFilter
    }
}
