/*
 * Comic-specific subclass of the shared cartoon collection fragment that supplies the layout,
 * adapter, view binding and click handling. initView builds a dropdown popup of menu entries under
 * an anchor view and keeps it in popupWindow, so each entry's action can dismiss it before
 * navigating or switching theme. Long-pressing an item opens the collection editor, and tapping a
 * folder opens a folder dialog.
 */
package com.velvera.comic.ui.collect

import android.view.View
import android.widget.PopupWindow
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.velvera.base.util.Theme
import com.velvera.base.util.getDimenPx
import com.velvera.bookshelf.LoginHandler
import com.velvera.bookshelf.folder.entity.Folder
import com.velvera.bookshelf.ui.createPopup
import com.velvera.bookshelf.ui.databinding.BookshelfFragmentBookshelfBinding
import com.velvera.comic.ui.R
import com.velvera.comic.ui.collect.edit.CartoonFolderDialog
import com.velvera.comic.ui.collect.edit.EditCollectionActivity
import com.velvera.comic.ui.history.HistoryActivity
import com.velvera.comic.ui.reader.ReaderActivity
import com.velvera.comic.ui.search.SearchActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity
import menu.MenuItem

class CartoonCollectionFragment :
    com.velvera.comic.collect.CartoonCollectionFragment() {

    override fun getLayoutId(): Int {
        return R.layout.bookshelf_fragment_bookshelf
    }

    /**
     * Replaced on every initView call, so the menu lambdas only ever dismiss the most recently
     * created popup.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Built on first access with this fragment as its argument, then reused for the fragment's
     * lifetime.
     */
    override val adapter: BookshelfAdapter by lazy {
        BookshelfAdapter(this)
    }

    override fun createBinding(view: View): BookshelfViewHolder {
        return BookshelfViewHolder(BookshelfFragmentBookshelfBinding.bind(view))
    }

    /**
     * Result is in pixels: if the title bar dimension resolves to 156 and the status bar is 72
     * tall, the distance is 228.
     */
    override fun getLoadingDistance(): Int {
        return getDimenPx(R.dimen.km_title_bar_height_52) + BarUtils.getStatusBarHeight()
    }

    override fun onItemLongClick(view: View, position: Int) {
        // The long-pressed position is passed so the editor knows which item was chosen.
        EditCollectionActivity.start(view.context, position)
    }

    override fun initView(anchor: View) {
        // listOfNotNull drops the login entry when it yields null, so the menu holds four or five
        // entries.
        val data: List<MenuItem> = listOfNotNull(
            MenuItem("编辑收藏", R.drawable.bookshelf_edit) {
                popupWindow?.dismiss()
                EditCollectionActivity.start(activity)
            },
            MenuItem(getString(R.string.book_source_manage), R.drawable.bookshelf_source) {
                popupWindow?.dismiss()
                ActivityUtils.startActivity(BookSourceActivity::class.java)
            },
            MenuItem("阅读历史", R.drawable.bookshelf_history) {
                popupWindow?.dismiss()
                ActivityUtils.startActivity(HistoryActivity::class.java)
            },
            // Recovering the bookshelf is only offered while the user is not logged in
            (activity as? LoginHandler).let { handler ->
                if (handler != null && !handler.isLoggedIn)
                    MenuItem("找回书架", R.drawable.bookshelf_cloud) {
                        popupWindow?.dismiss()
                        handler.login()
                    }
                else null
            },
            if (Theme.isDark())
                MenuItem(getString(R.string.theme_day_mode), R.drawable.bookshelf_day) {
                    popupWindow?.dismiss()
                    Theme.changeTheme(Theme.Light)
                }
            else
                MenuItem(getString(R.string.theme_night_mode), R.drawable.bookshelf_night) {
                    popupWindow?.dismiss()
                    Theme.changeTheme(Theme.Dark)
                }
        )
        // When activity is null, popupWindow becomes null and the showAsDropDown call below does
        // nothing.
        popupWindow = activity?.let {
            createPopup(it, data)
        }
        popupWindow?.showAsDropDown(anchor, 0, 0)
    }

    override fun onFolderClick(view: View, folder: Folder) {
        // Only the folder's name is handed to the dialog.
        CartoonFolderDialog.show(view.context, folder.name)
    }

    override fun initData() {
        SearchActivity.start(activity, 6, "")
    }

    override fun showStatus(status: Int, message: String?) {
        ReaderActivity.start(activity, status, message)
    }
}
