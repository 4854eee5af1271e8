package com.velvera.third.ui.recommend

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.velvera.base.util.openActivity
import com.velvera.third.recommend.RecommendMoreActivity.BindingHolder
import com.velvera.third.ui.category.AllCategoryAdapter
import com.velvera.third.ui.databinding.ThirdActivityRecommendMoreBinding
import app.book.data.RecommendSection

class RecommendMoreActivity : com.velvera.third.recommend.RecommendMoreActivity() {

    private val categoryAdapter by lazy {
        // Lazy, so the activity is a usable context before the adapter is built.
        AllCategoryAdapter(this)
    }

    companion object {
        fun start(recommend: RecommendSection) {
            // The section goes to the base start first, then this subclass is the activity opened.
            com.velvera.third.recommend.RecommendMoreActivity.start(recommend)
            // Opened from whichever activity is on top, so start needs no Context.
            openActivity<RecommendMoreActivity>(ActivityUtils.getTopActivity())
        }
    }

    override fun createBinding(): BindingHolder {
        val binding = ThirdActivityRecommendMoreBinding.inflate(LayoutInflater.from(this))
        return ActivityBindingHolder(binding)
    }

    override fun getAdapter(): com.velvera.third.category.AllCategoryAdapter<*> {
        return categoryAdapter
    }

    private class ActivityBindingHolder(private val binding: ThirdActivityRecommendMoreBinding) :
        BindingHolder {
        override fun getRefreshLayout(): SmartRefreshLayout {
            // The same root serves as refresh layout and root view, so it must be a
            // SmartRefreshLayout.
            return binding.root
        }

        override fun getRoot(): View {
            return binding.root
        }

        override fun getRecyclerView(): RecyclerView {
            return binding.rvBooks
        }
    }

}
