/*
 * Provides a base screen for saved book lists that can switch into a select mode in which entries
 * are picked and removed. Subclasses supply the binding, the adapter, the select-all view, and the
 * reload and delete-all behaviour. onCreate wires the action button and the adapter, then starts
 * outside select mode. The adapter reports select-all changes back through SelectAllCallback so
 * the select-all label can follow. Removing the chosen entries edits BookListManager.bookList,
 * saves it, leaves select mode and refreshes the empty-state view.
 */
package com.velvera.app.best.booklist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.velvera.base.activity.BaseStatefulActivity
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.base.viewbind.ViewBinders
import com.velvera.base.vm.DefaultViewModel

abstract class CollectActivity : BaseStatefulActivity<DefaultViewModel>(), CollectAdapter.SelectAllCallback {
    interface CollectBinding {
        val root: View
        val recyclerView: RecyclerView
        val actionButton: View
    }

    private var binding: CollectBinding? = null

    private var selectAllView: TextView? = null

    protected abstract fun createBinding(): CollectBinding
    protected abstract fun getAdapter(): CollectAdapter
    protected abstract fun reloadData()
    protected abstract fun deleteAll()
    protected abstract fun createSelectAllView(): TextView?

    override fun createViewModel(): DefaultViewModel = DefaultViewModel

    /**
     * Shows the no-data view whenever the adapter reports zero items, so a delete that empties the
     * list switches straight to it.
     */
    private fun refresh() {
        getAdapter().notifyDataChanged()
        setNoDataVisible(getAdapter().itemCount == 0)
    }

    // With every item selected the whole list is removed, otherwise only the selected items
    private fun onActionClick(activity: CollectActivity, view: View) {
        if (activity.getAdapter().isAllSelected()) {
            activity.deleteAll()
        } else {
            activity.delete()
        }
    }

    /**
     * Turning selectMode off makes the adapter clear every item's selection, because its setter
     * does this on an actual change; then the title bar is emptied and the subclass reloads.
     */
    private fun exitSelectMode() {
        getAdapter().selectMode = false
        binding?.actionButton.setGone()
        titleBar.container.removeAllViews()
        reloadData()
    }

    protected fun enterSelectMode() {
        getAdapter().selectMode = true
        binding?.actionButton.setVisible()
        titleBar.container.removeAllViews()
        selectAllView = createSelectAllView()
    }

    /**
     * The removal has to run before exitSelectMode, since leaving select mode resets every
     * isSelected flag and nothing would match afterwards.
     */
    protected fun delete() {
        BookListManager.bookList.removeAll { it.isSelected }
        BookListManager.save()
        ToastUtils.showShort("删除成功")
        exitSelectMode()
        refresh()
    }

    override fun onNoDataViewCreated(view: View) {
        super.onNoDataViewCreated(view)
        ViewBinders.getInstance().noDataViewBinder.bind(view).textView.text = "你还没有收藏书单哦~"
    }

    override fun onSelectAllChanged(selectAll: Boolean) {
        selectAllView?.text = if (selectAll) "取消" else "全选"
    }

    /**
     * A first back press only leaves select mode; only a press outside select mode closes the
     * screen.
     */
    override fun onBackPressed() {
        if (getAdapter().selectMode) {
            exitSelectMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        binding?.let {
            setContentView(it.root)
            it.actionButton.setOnClickListener { view ->
                onActionClick(this, view)
            }
            it.recyclerView.adapter = getAdapter()
        }
        // Starting outside select mode keeps the action button hidden and triggers the first
        // reload.
        exitSelectMode()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }
}
