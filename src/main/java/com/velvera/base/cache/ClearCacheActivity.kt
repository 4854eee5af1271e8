/*
 * Hosts one fragment from the subclass's createFragment and rebuilds that fragment whenever the
 * cache is cleared.
 */
package com.velvera.base.cache

import android.os.Bundle
import androidx.lifecycle.Observer
import com.velvera.base.R
import com.velvera.base.activity.BaseStatefulActivity
import com.velvera.base.fragment.BaseFragment

abstract class ClearCacheActivity : BaseStatefulActivity<ClearCacheViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_container)
        // Each successful clear posts a new timestamp to cleared, so the shown fragment is
        // replaced with a freshly created one.
        viewModel.cleared.observe(this, Observer {
            update()
        })
        // Shows the first fragment right away, because cleared holds no value until a clear
        // succeeds.
        update()
    }

    protected abstract fun createFragment(): BaseFragment<*>

    private fun update() {
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_fragment, createFragment()
        ).commitAllowingStateLoss()
    }

    protected fun clearCache() {
        viewModel.clearCache()
    }

    override fun createViewModel(): ClearCacheViewModel {
        return ClearCacheViewModel()
    }
}
