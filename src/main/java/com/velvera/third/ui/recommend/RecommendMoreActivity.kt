/*
 * Subclass of the base more-recommendations activity that inflates its own layout and hands the
 * base a category adapter and a binding holder. start passes the section to the base class's
 * static setArgs and then opens this subclass over the current top activity.
 */
package com.velvera.third.ui.recommend

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.velvera.base.util.openActivity
import com.velvera.third.recommend.RecommendMoreActivity.Binding
import com.velvera.third.ui.category.AllCategoryAdapter
import com.velvera.third.ui.databinding.ThirdActivityRecommendMoreBinding
import app.book.data.RecommendSection

class RecommendMoreActivity : com.velvera.third.recommend.RecommendMoreActivity() {

    /**
     * Built on first use with this activity as its argument, and reused by every read of adapter.
     */
    private val categoryAdapter by lazy {
        AllCategoryAdapter(this)
    }

    companion object {
        fun start(recommend: RecommendSection) {
            // The section goes to the base setArgs first, then this subclass is the activity opened.
            com.velvera.third.recommend.RecommendMoreActivity.setArgs(recommend)
            openActivity<RecommendMoreActivity>(ActivityUtils.getTopActivity())
        }
    }

    override fun createBinding(): Binding {
        // Inflated with no parent, so the returned holder's root is what the base class gets as
        // the content view.
        val binding = ThirdActivityRecommendMoreBinding.inflate(LayoutInflater.from(this))
        return ActivityBindingHolder(binding)
    }

    override val adapter: com.velvera.third.category.AllCategoryAdapter<*> get() = categoryAdapter

    private class ActivityBindingHolder(private val binding: ThirdActivityRecommendMoreBinding) :
        Binding {
        /**
         * The same root view serves as both refreshLayout and root, so the layout's top element is
         * the SmartRefreshLayout.
         */
        override val refreshLayout: SmartRefreshLayout get() {
            return binding.root
        }

        override val root: View get() {
            return binding.root
        }

        override val recyclerView: RecyclerView get() {
            return binding.rvBooks
        }
    }

}
