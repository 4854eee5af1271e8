/*
 * Bottom-anchored dialog that asks whether to collect, with cancel and confirm buttons. Each
 * button dismisses the dialog and then passes the choice to the listener.
 */
package com.velvera.comic.ui.reader

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.velvera.base.dialog.BaseDialog
import com.velvera.comic.ui.R
import com.velvera.comic.ui.databinding.ComicDialogReaderCollectBinding

class CollectDialog : BaseDialog() {

    interface CollectListener {
        fun onCollect()

        fun onCancel()
    }

    /**
     * Must be assigned before either button is tapped, because reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: CollectListener

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.comic_dialog_reader_collect
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComicDialogReaderCollectBinding.bind(view)
        with(binding) {
            cancel.setOnClickListener { onCancel() }
            confirm.setOnClickListener { onCollect() }
        }
    }

    private fun onCancel() {
        dismiss()
        listener.onCancel()
    }

    private fun onCollect() {
        dismiss()
        listener.onCollect()
    }
}
