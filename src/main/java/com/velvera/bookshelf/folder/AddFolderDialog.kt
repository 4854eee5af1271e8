/*
 * Bottom-anchored dialog that takes a folder name. Subclasses supply the views through
 * createBinding. The base class then attaches itself as text watcher and confirms on a click of
 * the root view. Confirm checks the size limit against AddToFolderDialog's shared state, posts a
 * FolderEvent and dismisses.
 */
package com.velvera.bookshelf.folder

import android.os.Bundle
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.velvera.base.dialog.BaseDialog
import com.velvera.bookshelf.folder.entity.Folder
import com.velvera.bookshelf.folder.entity.FolderEvent
import org.greenrobot.eventbus.EventBus

abstract class AddFolderDialog : BaseDialog(), TextWatcher {

    override fun getGravity(): Int = Gravity.BOTTOM

    interface DialogViews {
        val editText: EditText
        val rootView: View
    }

    /**
     * Null until onViewCreated runs; only this class can assign it.
     */
    protected var binding: DialogViews? = null
        private set

    /**
     * Null when the argument is absent; the limit check still returns early but shows nothing.
     */
    private val reachLimitTip by lazy {
        arguments?.getString("reachLimitTip")
    }

    protected abstract fun createBinding(view: View): DialogViews

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onDestroyView() {
        activity?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the subclass binds against the created view.
        binding = createBinding(view)
        binding?.apply {
            editText.addTextChangedListener(this@AddFolderDialog)
            rootView.setOnClickListener {
                onConfirmClick(this)
            }
        }
    }

    private fun onConfirmClick(views: DialogViews) {
        val name = views.editText.text
        if (name.isNullOrEmpty()) return
        val nameStr = name.toString()
        // Exact-name match; null when folders is null or nothing matches.
        val action = AddToFolderDialog.folders?.filterIsInstance<Folder>()?.find {
            it.name == nameStr
        }
        // 同名文件夹的书籍数加上已选数量超过 50 时只提示，不再发送
        if (action != null) {
            // For example, 45 books plus 6 from getCountExcluding gives 51 and blocks, while 44
            // plus 6 passes.
            if (action.books.size + AddToFolderDialog.getCountExcluding(action) > 50) {
                reachLimitTip?.let {
                    showSnackbar(it)
                }
                return
            }
        }
        EventBus.getDefault().post(FolderEvent(nameStr))
        this@AddFolderDialog.dismiss()
    }

}
