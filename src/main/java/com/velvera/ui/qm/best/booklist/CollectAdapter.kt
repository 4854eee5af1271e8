/*
 * Binds saved book-list entries into swipeable rows and handles taps on each row's name, delete
 * button and check box. onBindViewHolder fills rows from items and follows the inherited
 * selectMode flag. onItemChildClick changes items and then calls notifyDataChanged so that rows
 * are rebound from the new state. Deletions are saved through BookListManager, and check taps
 * report isAllSelected to the callback given to the constructor.
 */
package com.velvera.ui.qm.best.booklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.daimajia.swipe.SwipeLayout
import com.velvera.app.best.booklist.BookListItem
import com.velvera.app.best.booklist.BookListManager
import com.velvera.base.activity.WebViewActivity
import com.velvera.base.adapter.BaseAdapter
import com.velvera.ui.qm.R

class CollectAdapter(callback: com.velvera.app.best.booklist.CollectAdapter.SelectAllCallback) :
    com.velvera.app.best.booklist.CollectAdapter(callback) {
    override fun onBindViewHolder(viewHolder: BaseAdapter.BaseViewHolder, position: Int) {
        (viewHolder.getView(R.id.swipe_layout) as SwipeLayout)
            .close()
        viewHolder.getTextView(R.id.tv_name).text =
            (items.getOrNull(position) as BookListItem?)?.description
        // Without these registrations, taps on these three views would not reach onItemChildClick.
        viewHolder.setChildClickListener(R.id.tv_name)
        viewHolder.setChildClickListener(R.id.iv_delete)
        viewHolder.setChildClickListener(R.id.fl_check)
        viewHolder.getView(R.id.fl_check).visibility =
            if (selectMode) View.VISIBLE else View.GONE
        viewHolder.getImageView(R.id.iv_check).setImageResource(
            if ((items[position] as BookListItem).isSelected) R.mipmap.ic_book_select else R.mipmap.ic_book_mor
        )
    }

    override fun onItemChildClick(view: View, position: Int) {
        when (view.id) {
            // The name opens the saved list's page (its url is the item's key).
            R.id.tv_name -> WebViewActivity.start(view.context, (items.getOrNull(position) as BookListItem?)?.name)
            R.id.iv_delete -> {
                // Removal comes first so the refresh that follows rebinds rows without the deleted
                // entry.
                items.removeAt(position)
                BookListManager.save()
                notifyDataChanged()
            }
            R.id.fl_check -> {
                val item = items.getOrNull(
                    position
                ) as BookListItem?
                item?.toggleSelected()
                notifyDataChanged()
                // This runs after the toggle, so the callback gets the updated state. For example,
                // unchecking one of three checked items reports false.
                callback.onSelectAllChanged(isAllSelected())
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BaseAdapter.BaseViewHolder {
        return BaseAdapter.BaseViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_web_book_list_collect, viewGroup, false),
            this
        )
    }
}
