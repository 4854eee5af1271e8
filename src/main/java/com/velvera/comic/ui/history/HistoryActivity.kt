/*
 * Specializes the shared reading-history screen by supplying its adapter, its layout binding and
 * its Chinese texts, and by switching the title bar between a Manage button and an Exit-manage
 * button. Both buttons only call adapter.setEditMode, and onEditModeChanged rebuilds the bar for
 * whichever mode it reports. Selection callbacks relabel the select-all and delete views. The
 * two-button dialog reports back to this activity, whose confirm handler deletes the selected
 * entries.
 */
package com.velvera.comic.ui.history

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.ui.databinding.QmBaseReadHistoryBinding
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.base.util.showDialogFragment
import com.velvera.base.viewbind.TextItemBinder
import com.velvera.base.viewbind.ViewBinders
import com.velvera.comic.entity.History
import com.velvera.comic.ui.R
import com.velvera.comic.ui.reader.ReaderActivity

class HistoryActivity : com.velvera.comic.history.HistoryActivity(), TwoButtonDialog.OnButtonClickListener {

    /**
     * Created on first access, so the adapter getter below hands out this one instance every time.
     */
    private val historyAdapter by lazy {
        HistoryAdapter(this)
    }

    private fun showManageBar() {
        titleBar?.run {
            backView.setVisible()
            // Clearing first keeps the buttons from the previous mode from piling up next to the
            // new one.
            container.removeAllViews()
            addTextButton("管理", ColorUtils.getColor(R.color.color_222222), 14, ::onManageClicked)
        }
    }

    private fun onManageClicked(view: View) {
        adapter.setEditMode(true)
    }

    private fun showExitManageBar() {
        titleBar?.run {
            // While managing, the back view is hidden, so the exit button is the only way out of
            // that mode.
            backView.setGone()
            container.removeAllViews()
            addTextButton("退出管理", ColorUtils.getColor(R.color.color_222222), 14, ::onExitManageClicked)
        }
    }

    private fun onExitManageClicked(view: View) {
        adapter.setEditMode(false)
    }

    override val adapter: HistoryAdapter get() = historyAdapter

    override fun onEditModeChanged(editMode: Boolean) {
        // The parent's handling runs first, and only then is the bar rebuilt for the new mode.
        super.onEditModeChanged(editMode)
        if (editMode) {
            showExitManageBar()
        } else {
            showManageBar()
        }
    }

    override fun initTitleBar(view: View) {
        super.initTitleBar(view)
        showManageBar()
    }

    override fun onNoDataViewCreated(view: View) {
        super.onNoDataViewCreated(view)
        // Assumes the shared no-data binder is a TextItemBinder, since the cast throws for any
        // other binder type.
        val binding = ViewBinders.getInstance().noDataViewBinder.bind(view) as TextItemBinder
        binding.textView.text = "您还没有阅读记录"
    }

    override fun onSelectionChanged(allChecked: Boolean, checkedCount: Int) {
        super.onSelectionChanged(allChecked, checkedCount)
        binding?.run {
            // For example, 3 rows checked out of 5 gives the label "全选" and "删除（3）" with the
            // delete view enabled, while 0 checked disables it.
            selectAllView.text = if (allChecked) "取消全选" else "全选"
            cancelView.text = "删除（$checkedCount）"
            cancelView.isEnabled = checkedCount > 0
        }
    }

    override fun onConfirm(dialog: TwoButtonDialog) {
        // The dialog is dismissed before the deletion starts, so it is already closing while the
        // list changes.
        dialog.dismissAllowingStateLoss()
        deleteSelected()
    }

    override fun onNegativeClick(dialog: TwoButtonDialog) {
        dialog.dismissAllowingStateLoss()
    }

    override fun createBinding(): HistoryBinding {
        return BindingHolder(QmBaseReadHistoryBinding.inflate(LayoutInflater.from(this)))
    }

    override fun setEditMode(editMode: Boolean) {
        super.setEditMode(editMode)
        // This activity is passed as the listener, so the dialog's buttons land in onConfirm or
        // onNegativeClick.
        showDialogFragment(
            TwoButtonDialog.newInstance(if (editMode) "确定清空阅读记录？" else "确定删除阅读记录？", "取消", "确认", this),
            this
        )
    }

    override fun onItemMenuClick(position: Int, data: History) {
        // Opens the reader with the row's position and the book name taken from the history entry.
        ReaderActivity.start(this, position, data.name)
    }

    /**
     * Maps the generated view binding onto the HistoryBinding views the parent screen works with,
     * including vAction as the empty view.
     */
    private class BindingHolder(
        private val binding: QmBaseReadHistoryBinding
    ) : HistoryBinding {
        override val root: View
            get() = binding.root

        override val recyclerView: RecyclerView
            get() = binding.rvHistory

        override val emptyView: View
            get() = binding.vAction

        override val selectAllView: TextView
            get() = binding.tvAll

        override val cancelView: TextView
            get() = binding.tvDelete
    }
}
