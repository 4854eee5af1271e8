/*
 * Builds a tabbed pager with one page for each enabled module, using subclass factories for the
 * novel, cartoon and video pages. onInitView walks the enabled module keys in order and collects
 * each created page together with its title. It then binds the pager and the tab strip from the
 * subclass's views.
 */
package com.velvera.base.cache

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvera.base.R
import com.velvera.base.adapter.FragmentAdapter
import com.velvera.base.core.Modules
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.util.bindTabLayoutWithPager
import com.velvera.base.util.setGone
import com.velvera.base.vm.DefaultViewModel

abstract class ClearCacheFragment : BaseFragment<DefaultViewModel>() {

    interface ClearCacheViews {
        val viewPager: ViewPager
        val tabLayout: TabLayout
    }

    private var views: ClearCacheViews? = null

    protected abstract fun createViews(view: View): ClearCacheViews

    open override fun onInitView(view: View) {
        super.onInitView(view)
        val fragments = ArrayList<BaseFragment<*>>()
        val titles = ArrayList<String>()
        // If no module list has been set, the loop does nothing and the pager gets no pages. Keys
        // other than book, cartoon and video are skipped.
        Modules.instance.enabledModules.value?.forEach {
            when (it) {
                "book" -> {
                    // A null factory result leaves that module out, so fragments and titles always
                    // grow together and stay index-aligned.
                    createNovelFragment()?.let { fragment ->
                        fragments.add(fragment)
                        titles.add(getString(R.string.base_app_novel))
                    }
                }
                "cartoon" -> {
                    createCartoonFragment()?.let { fragment ->
                        fragments.add(fragment)
                        titles.add(getString(R.string.base_app_cartoon))
                    }
                }
                "video" -> {
                    createVideoFragment()?.let { fragment ->
                        fragments.add(fragment)
                        titles.add(getString(R.string.base_app_video))
                    }
                }
            }
        }
        views = createViews(view)?.apply {
            viewPager.apply {
                adapter = FragmentAdapter(childFragmentManager, fragments, null)
            }
            tabLayout.bindTabLayoutWithPager(
                viewPager,
                titles
            )
            // With one page or none the tab strip is hidden. For example, enabling only "video"
            // gives one page and no tabs.
            if (fragments.size < 2) {
                tabLayout.setGone()
            }
        }
    }

    protected abstract fun createCartoonFragment(): BaseFragment<*>?

    protected abstract fun createVideoFragment(): BaseFragment<*>?

    protected abstract fun createNovelFragment(): BaseFragment<*>?

    override fun createViewModel(): DefaultViewModel {
        return DefaultViewModel
    }
}
