/*
 * Shows one child fragment at a time, picked from a list of tab names built from the enabled
 * modules and the app config's second tab bar data. onLazyLoad sets the click listeners, observes
 * the enabled modules again and calls update. update rebuilds the tab list and falls back to the
 * first tab when the current one is gone. setCurrentTab then changes the title and swaps the child
 * in. Subclasses supply the views, which createViews must set in onInitView before anything reads
 * them.
 */
package com.velvera.app.best

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible

import com.velvera.base.bean.AppConfig
import com.velvera.base.bean.TabBarData
import com.velvera.base.core.Modules
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.vm.DefaultViewModel

/** 最好的 */
abstract class BestFragment : BaseFragment<DefaultViewModel>() {

    // 当前页面
    private var currentTab: String? = null

    // 当前页面
    private var childFragment: BestChildFragment? = null

    private var views: BestFragmentViews? = null

    // 支持的模块
    private val supportModules = lazy { arrayListOf<String>() }
    /**
     * This is the same list object as supportModules, so clearing or adding to either changes
     * both.
     */
    private val tabNames get() = supportModules.value

    override fun isLazyLoadEnabled(): Boolean = true
    override fun getVisibilityTag(): String = "MainActivity"

    /** 显示该页面 */
    private fun showChildFragment() {
        // 子Tab
        val tabs = AppConfig.instance?.tabBarTwoData?.firstOrNull { it.modelName == currentTab }?.sites
        // 当前显示
        val views = this.views ?: return
        // 子容器ID
        val containerId = views.containerId
        // 创建子Fragment
        val fragment = createChildFragment(tabs)
        // The reference is saved before the transaction, and replace drops whatever child was in
        // the container before.
        childFragment = fragment
        // 显示该Fragment
        childFragmentManager.beginTransaction().replace(containerId, fragment)
            .commitAllowingStateLoss()
    }

    // 设置当前页面
    private fun setCurrentTab(tab: String?) {
        // 如果一样就不处理
        if (currentTab == tab) return
        // 设置当前
        currentTab = tab
        // The title shows the other label: the tab "漫画" shows "小说", and any other tab, null
        // included, shows "漫画".
        views?.titleView?.text = if (tab == "漫画") "小说" else "漫画"
        // 显示该Fragment
        showChildFragment()
    }

    protected abstract fun createViews(view: View): BestFragmentViews
    protected abstract fun createChildFragment(sites: ArrayList<TabBarData.Site>?): BestChildFragment

    override fun isLoadReady(): Boolean {
        // This is true once any child that is a BaseFragment reports ready, and false when there
        // are no children.
        return childFragmentManager.fragments.any { (it as? BaseFragment<*>)?.isReady() == true }
    }

    override fun onInitView(view: View) {
        super.onInitView(view)
        views = createViews(view)
    }

    // 选择
    fun selectTab(tab: String) {
        if (!isAdded) return
        val disPlayTab = Modules.getModuleDisplayName(tab)
        // A display name not in the current tab list is ignored, and the tab stays as it was.
        if (disPlayTab in tabNames) {
            setCurrentTab(disPlayTab)
        }
    }

    override fun createViewModel(): DefaultViewModel {
        return DefaultViewModel
    }

    override fun onLazyLoad() {
        // 搜索
        views?.switchView?.setOnClickListener(this::onSearchClick)
        // 先清除
        Modules.instance.enabledModules.removeObservers(this)
        // 更新
        Modules.instance.enabledModules.observe(this) { update() }
        // 设置点击事件
        views?.titleView?.setOnClickListener(this::onToggleClick)
        super.onLazyLoad()
        // 马上更新
        update()
    }

    // 更新
    private fun update() {
        // Until dataLoaded is true this does nothing, and the list keeps its old contents.
        if(!dataLoaded) return
        // 清除
        supportModules.value.clear()
        // 所有模块
        val allTab = Modules.instance.enabledModules.value?.map {
            Modules.getModuleDisplayName(
                it
            )
        }
        // 默认
        val modules = AppConfig.instance?.tabBarTwoData?.map { model ->
            if (allTab?.contains(model.modelName) == true) {
                // 子有数据
                val children = model.sites
                // A module counts only if it is enabled and its first site has a non-empty tabs
                // list.
                if (children?.firstOrNull()?.tabs?.isNotEmpty() == true) model.modelName else null
            } else null
        }?.filterNotNull()
        // 添加
        modules?.let { tabNames.addAll(it.filter { tab -> tab != "影视" }) }
        // 是否显示标题
        views?.titleView?.isVisible = tabNames.size > 1
        // 默认进图第一个
        currentTab.let {
            // If the list is empty this passes null, which does nothing when currentTab is already
            // null.
            if (it.isNullOrEmpty() || it !in tabNames) {
                setCurrentTab(tabNames.firstOrNull())
            }
        }
    }

    // 搜索
    private fun onSearchClick(view: View) {
        // Only "漫画" goes to the comic plugin; every other tab searches the novel plugin.
        if (currentTab == "漫画") {
            Modules.instance.comicPlugin?.search(6, "")
        } else {
            Modules.instance.novelPlugin?.search(6, "")
        }
    }

    // 切换
    private fun onToggleClick(view: View) {
        // This flips between the two names without checking that the new one is in tabNames.
        setCurrentTab(if (currentTab == "漫画") "小说" else "漫画")
    }

    interface BestFragmentViews {
        val containerId: Int
        val titleView: TextView
        val switchView: View
    }
}
