package com.velvera.third.ui.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvera.third.entity.ClassGroup
import com.velvera.third.entity.RecommendExtra
import com.velvera.third.ui.R
import com.velvera.third.ui.databinding.ThirdFragmentCategoryBinding

open class CategoryFragment : com.velvera.third.category.CategoryFragment {
    /**
     * Lazy, so groupAdapter always returns this one instance; the fragment itself is passed as the
     * group listener.
     */
    private val adapter by lazy { CategoryGroupAdapter(this) }

    constructor() : super()
    constructor(extra: RecommendExtra?) : super(extra)

    override val layoutId = R.layout.third_fragment_category

    override val groupAdapter: CategoryGroupAdapter
        get() = adapter

    override fun createBindingHolder(view: View): com.velvera.third.category.CategoryFragment.Holder {
        val binding = ThirdFragmentCategoryBinding.bind(view)
        return BindingHolder(binding)
    }

    override fun getContainerId(): Int {
        return R.id.flFragment
    }

    override fun openAllCategory(extra: RecommendExtra?, first: String?, second: String?) {
        AllCategoryFragment.start(extra, first, second)
    }

    override fun createListFragment(extra: RecommendExtra?, group: ClassGroup, index: Int): CategoryListFragment {
        // The index is not used; every list fragment gets a fixed span count of 2.
        return CategoryListFragment(extra, group, 2)
    }

    /**
     * Tells the base class to use rvGender as its group list.
     */
    class BindingHolder(private val binding: ThirdFragmentCategoryBinding) : com.velvera.third.category.CategoryFragment.Holder {
        override fun getRecyclerView(): RecyclerView {
            return binding.rvGender
        }
    }
}
