/*
 * Fills in the base collection activity's hooks with this module's adapter, binding, title-bar
 * buttons and delete confirmation. The edit icon enters select mode only when the adapter has
 * items. The text button toggles selection of every item, and deleteAll asks through a two-button
 * dialog before it calls delete.
 */
package com.velvera.ui.qm.best.booklist

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.ui.getTitleColor
import com.velvera.base.util.getDimenPx
import com.velvera.base.util.showDialogFragment
import com.velvera.ui.qm.R
import com.velvera.ui.qm.databinding.ActivityBookListCollectionBinding

class CollectActivity : com.velvera.app.best.booklist.CollectActivity() {

    companion object {
        private fun onEditClick(each: CollectActivity, view: View) {
            // With an empty list, select mode is skipped, so tapping edit does nothing.
            if (each.getAdapter().itemCount != 0) {
                each.enterSelectMode()
            }
        }

        private fun onSelectAllClick(each: CollectActivity, view: View) {
            each.getAdapter().toggleSelectAll()
        }
    }

    /**
     * Lazy, so one adapter is built on the first getAdapter call and both click handlers share it.
     */
    private val collectAdapter: CollectAdapter by lazy {
        CollectAdapter(this)
    }

    override fun getAdapter() = collectAdapter

    private class CollectViews(private val binding: ActivityBookListCollectionBinding) :
        com.velvera.app.best.booklist.CollectActivity.CollectBinding {
        override val actionButton: View get() {
            return binding.llDelete
        }

        override val root: View get() {
            return binding.root
        }

        override val recyclerView: RecyclerView get() {
            return binding.rvList
        }
    }

    override fun reloadData() {
        // Here reloadData only adds the edit button and loads nothing itself.
        titleBar.addImageButton(
            R.mipmap.novel_main_edit, getTitleColor(this), getDimenPx(R.dimen.dp24), { onEditClick(this, it) })
    }

    override fun createSelectAllView(): TextView? {
        return titleBar.addTextButton(
            "全选", getTitleColor(this), 16) { onSelectAllClick(this@CollectActivity, it) } as? TextView
    }

    override fun deleteAll() {
        showDialogFragment(TwoButtonDialog.newInstance(content = "是否要删除全部书单？",
            listener = object : TwoButtonDialog.OnButtonClickListener {
                override fun onConfirm(dialog: TwoButtonDialog) {
                    // Allowing state loss lets the dismissal go through even after the activity
                    // has saved its state.
                    dialog.dismissAllowingStateLoss()
                    delete()
                }
            }), this)
    }

    override fun createBinding(): com.velvera.app.best.booklist.CollectActivity.CollectBinding {
        // Inflated without a parent, and the base class reaches the root through
        // CollectViews.root.
        return CollectViews(
            ActivityBookListCollectionBinding.inflate(LayoutInflater.from(this))
        )
    }

}
