/*
 * Supplies a category-browsing fragment with this module's layout, filter adapter factory, list
 * adapter and view wrappers by overriding members of a same-named base fragment. The companion
 * opens it in a container activity. createViews binds the layout, moves the mini filter bar up and
 * wraps the binding in ViewHolder. ViewHolder builds its filter holders lazily.
 */
package com.velvera.third.ui.category

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.velvera.base.activity.FragmentContainerActivity
import com.velvera.base.util.getDimenPx
import com.velvera.third.entity.RecommendExtra
import com.velvera.third.ui.R
import com.velvera.third.ui.databinding.ThirdFragmentAllCategoryBinding
import app.book.data.FilterAdapterFactory

open class AllCategoryFragment : com.velvera.third.category.AllCategoryFragment {

    companion object {
        /**
         * Builds the arguments from the three nullable values and opens this class inside
         * FragmentContainerActivity on the activity ActivityUtils reports as topmost, with a fixed
         * title string.
         */
        fun start(extra: RecommendExtra?, categoryId: String?, categoryName: String?) {
            FragmentContainerActivity.startFragment(ActivityUtils.getTopActivity(),
                    AllCategoryFragment::class.java,
                    createArguments(extra, categoryId, categoryName),
                    "分类"
            )
        }
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    constructor() : super()

    constructor(recommendExtra: RecommendExtra?, categoryId: String?, categoryName: String?): super(recommendExtra, categoryId, categoryName)

    override fun getLayoutId() = R.layout.third_fragment_all_category

    override val categoryType: FilterAdapterFactory get() = CategoryAdapterFactory

    /**
     * Lazy, so every adapter read returns one instance and the load-more listener is registered
     * only once.
     */
    override val adapter: AllCategoryAdapter by lazy {
        AllCategoryAdapter(this).apply {
            setOnLoadMoreListener(this@AllCategoryFragment)
        }
    }

    override fun createViews(view: View): CategoryViews {
        val binding = ThirdFragmentAllCategoryBinding.bind(view).apply {
            // shift the mini filter bar up by its own height
            llFilterMini.run {
                // Uses the same dp_44 dimension that FilterMiniViewHolder reports as its height,
                // so the two stay equal only while both read dp_44.
                translationY = -getDimenPx(R.dimen.dp_44).toFloat()
            }
        }
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ThirdFragmentAllCategoryBinding) : CategoryViews {

        /**
         * These getters read the binding again on each access rather than caching a view.
         */
        override val refreshLayout get() = binding.refreshLayout

        /**
         * The first read creates the holder, and later reads return that same instance.
         */
        override val contentView: ContentView get() = llFilter.value

        override val headerView: MiniFilter get() = llFilterMini.value

        override val recyclerView get() = binding.rvBooks

        private val llFilter = lazy {
            FilterRecyclerHolder(binding.llFilter, binding.rvFilter)
        }

        private val llFilterMini = lazy {
            FilterMiniViewHolder(binding.llFilterMini, binding.tvFilterTitle)
        }

    }

    private class FilterRecyclerHolder(override val root: View, override val recyclerView: RecyclerView) : ContentView {
        // one row per item plus padding above and below
        override fun getItemSpan(spanCount: Int): Int = getDimenPx(R.dimen.dp_38) * spanCount + getDimenPx(R.dimen.dp_8) * 2
    }

    private class FilterMiniViewHolder(override val root: View, override val titleView: TextView) : MiniFilter {
        /**
         * Resolved once, on first read.
         */
        override val height: Int by lazy { getDimenPx(R.dimen.dp_44) }
    }

}
