/*
 * Plugs the best screen's layout into the base BestFragment. It binds the layout into a holder
 * that exposes the fragment container id, the title view and the switch view, and it creates the
 * child fragment with a fixed parent id.
 */
package com.velvera.ui.qm.best

import android.view.View
import android.widget.TextView
import com.velvera.base.bean.TabBarData
import com.velvera.ui.qm.R
import com.velvera.ui.qm.databinding.FragmentBestBinding
import java.util.ArrayList

class BestFragment : com.velvera.app.best.BestFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_best
    }

    override fun createViews(view: View): BestFragmentViews {
        val binding = FragmentBestBinding.bind(view)
        return BindingHolder(binding)
    }

    /**
     * The site list may be null and is passed through unchanged.
     */
    override fun createChildFragment(list: ArrayList<TabBarData.Site>?): com.velvera.app.best.BestChildFragment {
        // The child's parentId is the visibility group of the discovery pages (Lazy* fragments).
        return BestChildFragment("DiscoverFragment", list)
    }

    private class BindingHolder(
        private val binding: FragmentBestBinding
    ) : BestFragmentViews {
        /**
         * This is a fixed layout id and is not read from the binding.
         */
        override val containerId: Int get() {
            return R.id.fragment
        }

        override val titleView: TextView get() {
            return binding.tvChangeModule
        }

        /**
         * The search icon serves as the switch view.
         */
        override val switchView: View get() {
            return binding.searchIcon
        }

    }

}
