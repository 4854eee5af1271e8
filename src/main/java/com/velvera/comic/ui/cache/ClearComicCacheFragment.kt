/*
 * Customises the base comic cache-clearing screen by supplying its layout, its views and its list
 * adapter. createViews binds the inflated layout and wraps it in a holder that hands the delete
 * button, select-all button and list to the base fragment through its ViewHolder interface. The
 * adapter receives this fragment as its item action listener. Clearing runs only after the user
 * confirms in a two-button dialog.
 */
package com.velvera.comic.ui.cache

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.ui.databinding.QmBaseClearCacheBinding
import com.velvera.base.util.showDialogFragment
import com.velvera.comic.cache.ClearComicCacheFragment as BaseClearComicCacheFragment
import com.velvera.comic.ui.R

class ClearComicCacheFragment : BaseClearComicCacheFragment() {
    /**
     * Each property reads through to the binding, so it returns the views of the layout passed to
     * createViews.
     */
    private class ClearCacheHolder(private val binding: QmBaseClearCacheBinding) : BaseClearComicCacheFragment.ViewHolder {
        override val clearButton: TextView
            get() = binding.tvDelete

        override val selectAllButton: TextView
            get() = binding.tvAll

        override val recyclerView: RecyclerView
            get() = binding.rvList
    }

    override fun getLayoutId() = R.layout.qm_base_clear_cache

    override fun createViews(view: View): BaseClearComicCacheFragment.ViewHolder = ClearCacheHolder(QmBaseClearCacheBinding.bind(view))

    /**
     * Built on first access and then reused, so every read of adapter returns the same instance;
     * edit mode is on from creation, so checkboxes show from the first bind.
     */
    private val adapterLazy = lazy {
        ComicCacheAdapter(this@ClearComicCacheFragment).also {
            it.setEditMode(true)
        }
    }
    override val adapter: ComicCacheAdapter get() = adapterLazy.value

    // Asks for confirmation before clearing the cache of the selected comics.
    override fun onClearConfirmed() {
        TwoButtonDialog.newInstance("确定要清除已选漫画的缓存吗?", ok = "清除",
                listener = object : TwoButtonDialog.ButtonListener {
                    override fun onConfirm(dialog: TwoButtonDialog) {
                        // Dismissing with state loss allowed avoids an exception if the host's
                        // state is already saved; the dialog closes before clearCache starts.
                        dialog.dismissAllowingStateLoss()
                        clearCache()
                    }
                }).showDialogFragment(activity)
    }

}
