/*
 * Binds the shared restore dialog to this module's dialog_restore layout. A small holder exposes
 * the layout's button and content text, which the base class reads.
 */
package com.velvera.ui.qm.launch

import android.view.View
import android.widget.TextView
import com.velvera.ui.qm.R
import com.velvera.ui.qm.databinding.DialogRestoreBinding
import com.velvera.app.launch.RestoreDialog as BaseRestoreDialog

class RestoreDialog : BaseRestoreDialog() {
    override fun getLayoutId(): Int = R.layout.dialog_restore

    override fun createViews(view: View): BaseRestoreDialog.DialogViews = RestoreHolder(DialogRestoreBinding.bind(view))

    /**
     * The holder wraps the view binding, so the base class reaches the views without knowing this
     * layout's ids.
     */
    private class RestoreHolder(private val binding: DialogRestoreBinding) : BaseRestoreDialog.DialogViews {
        override fun getConfirmButton(): View = binding.button

        override fun getMessageView(): TextView = binding.tvContent
    }
}
