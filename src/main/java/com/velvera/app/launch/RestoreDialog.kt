/*
 * Base dialog that explains the storage permission needed to import old bookshelf data. Subclasses
 * supply the message view and button through createViews. The button dismisses the dialog and
 * calls onRestoreCancelled on the host activity.
 */
package com.velvera.app.launch

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.velvera.app.R
import com.velvera.base.dialog.BaseDialog
import com.velvera.base.util.SpannableBuilder
import com.velvera.base.util.getDimenPx
import com.velvera.base.util.getPrimaryColor

abstract class RestoreDialog : BaseDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With this off, back presses and outside taps cannot close the dialog, so the button is
        // the only way out.
        isCancelable = false
        val views = createViews(view)
        views.getMessageView().also {
            // Only the first clause gets dp14 sizing and the primary color. The following warning,
            // that the shelf is emptied without the permission, keeps the default style.
            val spannable = SpannableBuilder.create()
                .appendSized(R.dimen.dp14, getPrimaryColor(), "导入旧书架数据需要使用系统“存储空间”权限，")
                .append("请务必允许应用使用“存储空间”权限，否则无法导入数据，书架会被清空")
                .build()
            it.text = spannable
        }
        views.getConfirmButton().setOnClickListener { onCancelClick(this, it) }
    }

    override fun getHorizontalMargin(): Int {
        return getDimenPx(com.velvera.base.R.dimen.dp40)
    }

    /**
     * The safe cast means an activity that does not implement RestoreCallback just sees the dialog
     * close.
     */
    private fun onCancelClick(dialog: RestoreDialog, view: View) {
        dialog.dismiss()
        (dialog.activity as? RestoreCallback)?.onRestoreCancelled()
    }

    protected abstract fun createViews(view: View): DialogViews

    interface DialogViews {

        fun getMessageView(): TextView

        fun getConfirmButton(): View
    }

    interface RestoreCallback {

        fun onRestoreCancelled()
    }
}
