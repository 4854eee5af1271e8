/*
 * Base for fragments that show one class group in a RecyclerView. The extra, the group and the
 * span count travel in the arguments Bundle and are read back lazily on first use, so they survive
 * when the fragment is rebuilt through the no-arg constructor.
 */
package com.velvera.third.category

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.fragment.BaseFragment
import com.velvera.third.R
import com.velvera.third.entity.ClassGroup
import com.velvera.third.entity.RecommendExtra

abstract class CategoryListFragment() : BaseFragment<CategoryListViewModel>() {

    companion object {

        fun createArguments(extra: RecommendExtra?, group: ClassGroup, spanCount: Int): Bundle {
            val args = Bundle()
            args.putSerializable("extra", extra)
            args.putSerializable("group", group)
            args.putInt("spanCount", spanCount)
            return args
        }
    }

    /**
     * Only fills arguments, so both constructors end up reading the same values.
     */
    constructor(extra: RecommendExtra?, group: ClassGroup, spanCount: Int) : this() {
        this.arguments = createArguments(extra, group, spanCount)
    }

    protected val extra: RecommendExtra? by lazy {
        arguments?.getSerializable("extra") as? RecommendExtra
    }

    protected val group: ClassGroup? by lazy {
        arguments?.getSerializable("group") as? ClassGroup
    }

    /**
     * Falls back to 2 columns when there are no arguments or the key is absent.
     */
    protected val spanCount: Int by lazy { arguments?.getInt("spanCount", 2) ?: 2 }

    override fun getLayoutId(): Int = R.layout.base_recycler_view

    override fun createViewModel(): CategoryListViewModel = CategoryListViewModel()

    protected val recyclerView: RecyclerView by lazy { findView(R.id.recycler_view) as RecyclerView }
}
