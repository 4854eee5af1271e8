/*
 * Builds the URL-editing dialog on the shared base dialog. newInstance attaches the listener and
 * stores the starting URL under the "url" argument key. The overrides supply the layout and a
 * holder over its URL field. When the top activity's status bar is not visible, createViews calls
 * setVisible on the layout's statusBar view.
 */
package com.velvera.base.ui.browser.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.velvera.base.browser.dialog.EditUrlDialog as BaseEditUrlDialog
import com.velvera.base.ui.R
import com.velvera.base.ui.databinding.BaseLayoutDialogEditUrlBinding
import com.velvera.base.util.setVisible

/**
 * 编辑URL弹窗
 */
class EditUrlDialog : BaseEditUrlDialog() {

    companion object {
        fun newInstance(
            callback: UrlListener,
            url: String? = null,
        ): EditUrlDialog {
            val dialog = EditUrlDialog()
            dialog.setListener(callback)
            val args = Bundle()
            // A null url is stored as is, so the key is present but maps to null.
            args.putString("url", url)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.base_layout_dialog_edit_url
    }

    override fun createViews(view: View): Views {
        val binding = BaseLayoutDialogEditUrlBinding.bind(view)

        if (!BarUtils.isStatusBarVisible(ActivityUtils.getTopActivity())) {
            binding.statusBar.setVisible()
        }

        return EditUrlHolder(binding)
    }

    private class EditUrlHolder(private val binding: BaseLayoutDialogEditUrlBinding) : Views {
        override fun getUrlInput(): EditText {
            return binding.etUrl
        }
    }

}
