/*
 * Adds a title-bar text button that opens a two-button confirmation dialog; only when the user
 * confirms does it run the inherited clearCache and then close the dialog.
 */
package com.velvera.base.ui.cache

import android.view.View
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.ui.getTitleColor
import com.velvera.base.util.showDialogFragment

abstract class ClearCacheActivity : com.velvera.base.cache.ClearCacheActivity() {

    private fun showClearConfirm() {
        showDialogFragment(TwoButtonDialog.newInstance(
                "清空缓存会删除应用所有缓存，确定要清空？",
                listener = object : TwoButtonDialog.ButtonListener {
                    override fun onConfirm(dialog: TwoButtonDialog) {
                        clearCache()
                        // Allowing state loss keeps the dismiss from throwing if the activity has
                        // already saved its instance state.
                        dialog.dismissAllowingStateLoss()
                    }
                }), this)
    }

    override fun initTitleBar(view: View?) {
        super.initTitleBar(view)
        // Tapping this button only opens the prompt, so nothing is deleted until the dialog's
        // confirm callback fires.
        titleBar.addTextButton("清空缓存",
                getTitleColor(this),
                16) { showClearConfirm() }
    }

}
