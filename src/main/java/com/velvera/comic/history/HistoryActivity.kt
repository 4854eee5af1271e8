/*
 * Base screen for a list of history entries with edit mode and multi-select. Subclasses supply the
 * views, the adapter and the action taken on an entry, while this class wires clicks and
 * selection. onCreate binds the views and observes the view model's history data. onResume asks
 * the view model to reload, so each return to the screen refreshes the list. The adapter must
 * already be available when onCreate runs.
 */
package com.velvera.comic.history

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.activity.BaseStatefulActivity
import com.velvera.bookshelf.CollectionAdapter
import com.velvera.bookshelf.folder.entity.FolderInfo
import com.velvera.comic.entity.History

abstract class HistoryActivity : BaseStatefulActivity<HistoryViewModel>(),
	CollectionAdapter.ItemActionListener {

	protected var binding: HistoryBinding? = null
		private set
	private var editMode = false
	/**
	 * Holds the selection state the adapter last reported through onSelectionChanged.
	 */
	private var selectAll = false

	private fun onSelectAllClick(ignored: View) {
		// Passing the inverse makes the button a toggle: when everything is selected, a click
		// clears the selection.
		adapter.selectAll(!selectAll)
	}

	@CallSuper
	protected open fun setEditMode(edit: Boolean) {
		editMode = edit
	}

	private fun onCancelClick(ignored: View) {
		setEditMode(false)
	}

	override fun onEditModeChanged(edit: Boolean) {
		if (edit) {
			binding?.emptyView?.visibility = View.VISIBLE
		} else {
			// Leaving edit mode drops any checked items.
			adapter.selectAll(false)
			binding?.emptyView?.visibility = View.GONE
		}
	}

	override fun onSelectionChanged(select: Boolean, undeterminedCount: Int) {
		selectAll = select
	}

	override fun onBackPressed() {
		if (adapter.isEditMode()) {
			// Back first leaves edit mode and only closes the screen when edit mode is off.
			adapter.setEditMode(false)
		} else {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = createBinding()
		binding?.apply {
			setContentView(root)
			recyclerView.adapter = adapter
			selectAllView.setOnClickListener {
				onSelectAllClick(it)
			}
			cancelView.setOnClickListener {
				onCancelClick(it)
			}
		}
		viewModel.getHistories().observe(this) {
			adapter.setItems(it)
			setNoDataVisible(adapter.itemCount <= 0)
		}
	}

	override fun onResume() {
		super.onResume()
		viewModel.loadHistories()
	}

	override fun onItemLongClick(view: View, position: Int) {
		// A long press flips edit mode and toggles the pressed item.
		adapter.setEditMode(!adapter.isEditMode())
		adapter.toggleItem(position)
	}

	override fun onItemClick(view: View, history: FolderInfo?) {
		if (history is History) {
			// A plain click on a History entry goes to the subclass as menu type 2.
			onItemMenuClick(2, history)
		}
	}

	override fun createViewModel() = HistoryViewModel()

	protected abstract fun createBinding(): HistoryBinding

	protected abstract val adapter: CollectionAdapter

	protected abstract fun onItemMenuClick(type: Int, item: History)

	protected fun deleteSelected() {
		// editMode here is this class's own flag set through setEditMode, not the adapter's.
		if (editMode) {
			viewModel.clearAll()
		} else {
			viewModel.delete(adapter.data?.filter { it.isCheck })
		}
	}

	/**
	 * Lets each subclass supply its own layout, as long as it exposes these views.
	 */
	interface HistoryBinding {
		val emptyView: View
		val root: View
		val selectAllView: TextView
		val cancelView: TextView
		val recyclerView: RecyclerView
	}
}
