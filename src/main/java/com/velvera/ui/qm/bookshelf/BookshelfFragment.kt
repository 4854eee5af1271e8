/*
 * Hosts a BookshelfChildFragment and rebuilds it with the current enabled-module list whenever
 * that list changes. onLazyLoad starts observing Modules.instance.enabledModules, runs the base
 * lazy load, then calls update. Each update swaps a fresh child into R.id.fragment.
 */
package com.velvera.ui.qm.bookshelf

import android.os.Bundle
import android.view.View

import com.velvera.base.core.Modules
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.vm.DefaultViewModel
import com.velvera.ui.qm.R
import com.velvera.ui.qm.databinding.MainFragmentBinding

class BookshelfFragment : BaseFragment<DefaultViewModel>() {
    private var binding: MainFragmentBinding? = null
    private var childFragment: BookshelfChildFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.main_fragment
    }

    override fun onInitView(view: View) {
        super.onInitView(view)
        binding = MainFragmentBinding.bind(view)
    }

    override fun createViewModel(): DefaultViewModel {
        return DefaultViewModel
    }

    override fun onLazyLoad() {
        Modules.instance.apply {
            // Dropping earlier observers keeps repeated lazy loads from stacking observers that
            // would each rebuild the child.
            enabledModules.removeObservers(this@BookshelfFragment)
            enabledModules.observe(this@BookshelfFragment) { update() }
        }
        super.onLazyLoad()
        update()
    }

    private fun update() {
        // Calls made while dataLoaded is false build nothing, and update runs again at the end of
        // onLazyLoad.
        if (!dataLoaded) return
        val transaction = childFragmentManager.beginTransaction()
        if (childFragment != null) {
            transaction.remove(childFragment!!)
        }
        childFragment = BookshelfChildFragment()
        val bundle = Bundle() // 创建Bundle对象
        bundle.putStringArray(
            "modules",
            Modules.instance.enabledModules.value
        ) // 将字符串参数添加到Bundle
        childFragment!!.arguments = bundle // 将Bundle设置为Fragment的参数
        binding?.rootLayout?.removeAllViews()
        childFragment?.let {
            transaction.replace(R.id.fragment, it)
        }
        // commitAllowingStateLoss lets the swap go through even after the fragment's state has
        // been saved, where commit would throw.
        transaction.commitAllowingStateLoss()
    }


    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun getVisibilityTag(): String {
        return "MainActivity"
    }
}
