/*
 * Supplies the parent cache-clearing fragment with its layout id and with the tab bar and pager it
 * works on, both taken from a view binding of that layout.
 */
package com.velvera.base.ui.cache

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvera.base.ui.R
import com.velvera.base.ui.databinding.BaseFragmentClearCacheBinding

abstract class ClearCacheFragment : com.velvera.base.cache.ClearCacheFragment() {

    override fun getLayoutId(): Int = R.layout.base_fragment_clear_cache

    override fun createViews(view: View): com.velvera.base.cache.ClearCacheFragment.ClearCacheViews {
        // The view passed here must be inflated from base_fragment_clear_cache, because bind
        // throws if the views the binding requires are absent.
        return BindingViews(BaseFragmentClearCacheBinding.bind(view))
    }

    /**
     * Each getter reads the field held by the binding, so repeated calls return the same view
     * instances without searching the hierarchy again.
     */
    private class BindingViews(private val binding: BaseFragmentClearCacheBinding) : com.velvera.base.cache.ClearCacheFragment.ClearCacheViews {
        override val tabLayout: TabLayout get() {
            return binding.tabLayout
        }

        override val viewPager: ViewPager get() {
            return binding.viewPager
        }
    }

}
