/*
 * Supplies the layout, binding and placement for the add-folder dialog, whose base class is
 * com.velvera.bookshelf.folder.AddFolderDialog. The view is bound once, the close button dismisses
 * the dialog, and text changes in the name field switch the OK button on or off.
 */
package com.velvera.bookshelf.ui.folder

import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import com.velvera.base.util.getDimenPx
import com.velvera.bookshelf.folder.AddFolderDialog.DialogViews
import com.velvera.bookshelf.ui.R
import com.velvera.bookshelf.ui.databinding.BookshelfDialogAddFolderBinding

class AddFolderDialog : com.velvera.bookshelf.folder.AddFolderDialog() {
    companion object {
    }


    class BindingViews(private val binding: BookshelfDialogAddFolderBinding) : DialogViews {
        override val editText: EditText get() = binding.groupNameInput
        /**
         * rootView is the OK button here, which afterTextChanged enables or disables.
         */
        override val rootView: View get() = binding.okButton
    }

    override fun getLayoutId() = R.layout.bookshelf_dialog_add_folder
    override fun createBinding(view: View): DialogViews = BookshelfDialogAddFolderBinding.bind(view)
        .apply {
            closeButton.setOnClickListener(::handleCancelClick)
        }
        .let(::BindingViews)

    private fun handleCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun afterTextChanged(editable: Editable?) {
        (binding as? BindingViews)?.let {
            // Empty input gives length 0 and disables the button; typing one character enables it.
            it.rootView.isEnabled = (it.editText.length() > 0)
        }
    }

    override fun getHorizontalMargin() = getDimenPx(R.dimen.dp_40)
    override fun getGravity() = Gravity.CENTER
}
