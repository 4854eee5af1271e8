/*
 * Gives the inherited category screen its concrete layout, the recycler for the group list, the
 * container for child fragments, and the way a category is opened. The base class calls these
 * overrides. Opening a category goes to AllCategoryFragment.start. Each group's content is a
 * CategoryListFragment.
 */
package com.velvera.third.ui.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvera.third.entity.ClassGroup
import com.velvera.third.entity.RecommendExtra
import com.velvera.third.ui.R
import com.velvera.third.ui.databinding.ThirdFragmentCategoryBinding

open class CategoryFragment : com.velvera.third.category.CategoryFragment {
    /**
     * Lazy, so adapter always returns this one instance; the fragment itself is passed as the
     * group listener.
     */
    override val adapter by lazy { CategoryGroupAdapter(this) }

    constructor() : super()
    constructor(extra: RecommendExtra?) : super(extra)

    override fun getLayoutId() = R.layout.third_fragment_category

    override fun bindRecyclerProvider(view: View): RecyclerProvider {
        // Binds to the view that is already inflated from getLayoutId, so the layout must contain
        // rvGender.
        val binding = ThirdFragmentCategoryBinding.bind(view)
        return BindingHolder(binding)
    }

    /**
     * Child list fragments are placed in flFragment, which must exist in third_fragment_category.
     */
    override val containerId: Int get() = R.id.flFragment

    override fun openCategory(extra: RecommendExtra?, first: String?, second: String?) {
        AllCategoryFragment.start(extra, first, second)
    }

    override fun createListFragment(extra: RecommendExtra?, group: ClassGroup, index: Int): CategoryListFragment {
        // index is ignored and the span count is fixed at 2, so every group's children show in two
        // columns.
        return CategoryListFragment(extra, group, 2)
    }

    class BindingHolder(private val binding: ThirdFragmentCategoryBinding) : RecyclerProvider {
        override val recyclerView: RecyclerView get() = binding.rvGender
    }
}
