package com.velvera.app.main

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvera.app.me.common.Setting2
import com.velvera.base.activity.BaseActivity
import com.velvera.base.adapter.FragmentAdapter
import com.velvera.base.core.Modules
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.vm.DefaultViewModel
import com.velvera.bookshelf.LoginHandler

/**
 * Main screen: one pager page per tab of the layout's tab bar. Lazy tabs load when their page is
 * first selected.
 */
abstract class MainActivity : BaseActivity<DefaultViewModel>(), ViewPager.OnPageChangeListener,
    TabLayout.OnTabSelectedListener, LoginHandler {

    @JvmField
    protected var fragments: List<BaseFragment<*>> = emptyList()

    private var views: MainViews? = null

    protected abstract fun createBinding(): MainViews

    protected abstract fun createFragments(): List<BaseFragment<*>>

    protected abstract fun showExitDialog()

    abstract fun onEvent(tab: String, module: String)

    abstract override fun login()

    /** Logged in while the account that the Me tab shows is saved. */
    override val isLoggedIn: Boolean get() = !Setting2.getAccount().isNullOrEmpty()

    override fun createViewModel() = DefaultViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = createBinding()
        this.views = views
        setContentView(views.getRoot())
        fragments = createFragments()
        views.getViewPager().adapter = FragmentAdapter(fragments, null, supportFragmentManager)
        views.getViewPager().addOnPageChangeListener(this)
        views.getTabLayout().addOnTabSelectedListener(this)
        // The pager reports no initial page, so page 0 is selected by hand.
        onPageSelected(0)
    }

    override fun onResume() {
        super.onResume()
        Modules.refreshEnabledModules()
    }

    fun selectPage(index: Int) {
        views?.getViewPager()?.currentItem = index
    }

    /** The current tab's fragment takes the back key first (a web page goes back); the exit dialog comes after. */
    override fun onBackPressed() {
        if (fragments.getOrNull(views?.getViewPager()?.currentItem ?: -1)?.isReady() != true) showExitDialog()
    }

    override fun onPageSelected(position: Int) {
        views?.getTabLayout()?.getTabAt(position)?.select()
        val tag = fragments.getOrNull(position)?.instanceTag
        fragments.forEach { it.setVisibleIfTagMatches("MainActivity", tag) }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { views?.getViewPager()?.setCurrentItem(it.position, false) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
