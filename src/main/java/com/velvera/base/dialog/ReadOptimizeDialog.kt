/*
 * Offers an optional reading optimization in an AlertDialog. Nothing is shown when WebOrNative
 * reports web mode or when its notice flag is off. Confirming closes the dialog, runs the caller's
 * callback, and calls setWebMode only if the checkbox is ticked. Cancelling only closes the
 * dialog.
 */
package com.velvera.base.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.velvera.base.ui.databinding.BaseLayoutDialogWebOrNativeBinding
import com.velvera.base.util.WebOrNative

/**
 *
 *  阅读优化
 */
object ReadOptimizeDialog {

    fun showOptimizeDialog(activity: Activity, changeNative: () -> Unit) {
        if (WebOrNative.isWebMode()) {
            return
        }
        // When the notice flag is false, the call ends silently without showing anything.
        if (WebOrNative.notice) {
            val binding = BaseLayoutDialogWebOrNativeBinding
                .inflate(LayoutInflater.from(activity))
            AlertDialog.Builder(activity)
                .setView(binding.root)
                .setNegativeButton(
                    "取消",
                    ::dismiss
                )
                .setPositiveButton(
                    "优化阅读"
                ) { di, i ->
                    handleOptimizeConfirm(
                        changeNative,
                        binding,
                        di,
                        i
                    )
                }
                .show()
        }
    }


    //    处理点击优化事件。
    private fun handleOptimizeConfirm(
        changeNative: () -> Unit,
        binding: BaseLayoutDialogWebOrNativeBinding,
        di: DialogInterface,
        i: Int
    ) {
        // The dialog is dismissed before the callback runs, so the callback never runs while it is
        // still showing.
        di.dismiss()
        changeNative.invoke()
        // The checkbox is read at click time, so it reflects the user's final choice.
        if (binding.checkbox.isChecked) {
            WebOrNative.setWebMode()
        }
    }


    //    关闭弹框。
    private fun dismiss(di: DialogInterface, i: Int) {
        // Closes the dialog without running the callback or changing the mode.
        di.dismiss()
    }
}
