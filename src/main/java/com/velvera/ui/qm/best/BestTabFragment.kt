/*
 * Supplies the layout, view lookups and error screen that the base best-tab fragment requests
 * through its hooks. createProvider wraps a binding so the base class can reach the back button,
 * progress view and root, and createErrorView returns a new no-data view whose refresh button
 * calls checkNetwork.
 */
package com.velvera.ui.qm.best

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvera.base.bean.TabBarData
import com.velvera.ui.qm.R
import com.velvera.ui.qm.databinding.FragmentBookRecommendBinding

class BestTabFragment : com.velvera.app.best.BestTabFragment {

    companion object {
        /**
         * A static helper, so the click lambda only forwards the fragment and the clicked view,
         * which goes to checkNetwork unchanged.
         */
        private fun onEmptyViewClick(each: BestTabFragment, view: View) {
            each.checkNetwork(view)
        }
    }

    /**
     * Inflated anew on every createErrorView call; each use needs an attached
     * activity for the inflater.
     */
    private val emptyView: View get() = run {
        LayoutInflater.from(activity).inflate(R.layout.base_layout_no_data_refresh, null).apply {
            // The !! makes a layout that lacks ivNoData or btnNoDataRefresh fail right away with a
            // NullPointerException.
            findViewById<View>(R.id.ivNoData)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoData).setText(R.string.base_tip_webview_error)
            val btnRefresh: View = findViewById(R.id.btnNoDataRefresh)!!
            // Routes retry to the base class's checkNetwork.
            btnRefresh.setOnClickListener {
                onEmptyViewClick(this@BestTabFragment, it)
            }
        }
    }

    /**
     * Each property reads the binding when it is accessed, so the provider stays tied to the one
     * view passed to bind.
     */
    private class BestTabViews(private val binding: FragmentBookRecommendBinding) :
        com.velvera.app.best.BestTabFragment.ViewProvider {
        override val backView: View get() {
            return binding.buttonBack
        }

        override val progressView: View get() {
            return binding.loading
        }

        override val container: ViewGroup get() {
            return binding.root
        }
    }

    constructor() : super()
    constructor(parentId: String, tab: TabBarData.Tab) : super(parentId, tab)

    override fun getLayoutId(): Int {
        return R.layout.fragment_book_recommend
    }

    override fun createProvider(view: View): com.velvera.app.best.BestTabFragment.ViewProvider {
        return BestTabViews(FragmentBookRecommendBinding.bind(view))
    }

    override fun createErrorView(): View {
        return emptyView
    }

}
