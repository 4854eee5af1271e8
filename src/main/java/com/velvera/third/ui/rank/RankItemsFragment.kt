/*
 * Supplies the layout, view wrapper, book adapter and period-picker dialog that the base rank
 * fragment asks for through its overrides. The layout is bound into a ContentViews wrapper that
 * hands the base class its refresh layout, texts, placeholder and book list. When a dialog is
 * requested, a RankPeriodAdapter is built from the given categories, selection and headers, with
 * the caller's click listener attached.
 */
package com.velvera.third.ui.rank

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.book.data.CategoryHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.dialog.BaseDialog
import com.velvera.third.ui.R
import com.velvera.third.ui.databinding.ThirdFragmentRankItemsBinding

class RankItemsFragment: com.velvera.third.rank.RankItemsFragment() {

    /**
     * Lazy, so every call to createBookAdapter returns this same instance.
     */
    private val adapter by lazy { RankBookAdapter() }

    override fun getLayoutId(): Int = R.layout.third_fragment_rank_items

    override fun createContentViews(rootView: View): ContentViews = RankItemsViews(ThirdFragmentRankItemsBinding.bind(rootView))

    /**
     * The listener is set on the adapter before the dialog receives it, so a tap on a period row
     * goes to the caller's listener.
     */
    override fun createDialog(
        categories: List<String>?,
        selectedCategory: String,
        books: List<CategoryHeader>?,
        listener: BaseAdapter.OnItemClickListener
    ): BaseDialog = RankPeriodDialog.newInstance(
        RankPeriodAdapter(
            categories,
            selectedCategory,
            books
        ).apply { setOnItemClickListener(listener) }
    )


    override fun createBookAdapter(): com.velvera.third.rank.RankBookAdapter = adapter

    /**
     * The refresh layout is the binding's root itself. The title and subtitle texts both sit
     * inside the sub-rank entry include.
     */
    private class RankItemsViews(
        private val binding: ThirdFragmentRankItemsBinding
    ) : ContentViews {

        override fun getRefreshLayout(): SmartRefreshLayout {
            return binding.root
        }

        override fun getTitleView(): TextView {
            return binding.layoutSubRankEntry.subRankEntryText
        }

        override fun getSubtitleView(): TextView {
            return binding.layoutSubRankEntry.rankingDescription
        }

        /**
         * The placeholder is the whole sub-rank entry include, so it contains the title and
         * subtitle views returned above.
         */
        override fun getPlaceholderView(): View {
            return binding.layoutSubRankEntry.root
        }

        override fun getRecyclerView(): RecyclerView {
            return binding.rvBooks
        }
    }
}
