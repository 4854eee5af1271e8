/*
 * Base fragment for the discover screen that places a child fragment into a host container and
 * rebuilds it when the enabled modules change. onInitView gets the host from the subclass.
 * onLazyLoad then wires panel clicks to the child's openSearch, observes Modules.enabledModules
 * and calls update. update swaps in a newly created child only once data is loaded. selectTab and
 * panel clicks go to the last child placed.
 */
package com.velvera.app.discover

import android.view.View
import androidx.lifecycle.Observer
import com.velvera.app.best.BestChildFragment
import com.velvera.base.core.Modules
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.vm.DefaultViewModel

/**
 * 发现Fragment基类
 */
abstract class DiscoverFragment : BaseFragment<DefaultViewModel>() {
    /**
     * Stays null until update first places a child, so selectTab and panel clicks do nothing
     * before then.
     */
    private var childFragment: BestChildFragment? = null

    override fun getVisibilityTag(): String {
        return "MainActivity"
    }

    /**
     * 创建 Host
     *
     * @param view 视图
     * @return Host
     */
    protected abstract fun createHost(view: View): DiscoverHost

    /**
     * 创建子 Fragment
     *
     * @return 子 Fragment
     */
    protected abstract fun createChildFragment(): BestChildFragment

    /**
     * 刷新 Fragment
     */
    private fun refreshFragment() {
        update()
    }

    /**
     * 选择 Tab
     *
     * @param tab Tab
     */
    fun selectTab(tab: String) {
        childFragment?.selectTab(tab)
    }

    /**
     * Set in onInitView. While it is null, update and the click wiring are skipped.
     */
    private var host: DiscoverHost? = null

    /**
     * 更新
     */
    private fun update() {
        // Until data is loaded, no child is created, and any module change that arrives earlier is
        // ignored.
        if (!dataLoaded) {
            return
        }
        host?.apply {
            val containerId = getContainerId()
            // Each call builds a fresh child instead of reusing the old one. The field is
            // repointed before the replace is committed.
            val fragment = createChildFragment()
            childFragment = fragment
            // commitAllowingStateLoss lets the replace go through even after state has been saved,
            // where commit would throw.
            childFragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onInitView(view: View) {
        super.onInitView(view)
        host = createHost(view)
    }

    override fun onLazyLoad() {
        host?.getContentView()?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onPanelClick(view)
            }
        })

        // 避免重复添加 Observer
        Modules.enabledModules.removeObservers(this)
        Modules.enabledModules.observe(this, object : Observer<Array<String>?> {
            override fun onChanged(value: Array<String>?) {
                // 当模块更新时，重新刷新 Fragment
                refreshFragment()
            }
        })
        super.onLazyLoad()
        // If enabledModules already holds a value, the observer may also fire once it becomes
        // active, rebuilding the child a second time.
        update()
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun createViewModel(): DefaultViewModel {
        return DefaultViewModel
    }

    /**
     * 点击面板时，通知子 Fragment
     *
     * @param view 视图
     */
    private fun onPanelClick(view: View) {
        childFragment?.openSearch()
    }

    /**
     * Host
     */
    interface DiscoverHost {
        /**
         * 获取 Fragment 容器 ID
         *
         * @return Fragment 容器 ID
         */
        fun getContainerId(): Int

        /**
         * 获取内容视图
         *
         * @return 内容视图
         */
        fun getContentView(): View
    }
}
