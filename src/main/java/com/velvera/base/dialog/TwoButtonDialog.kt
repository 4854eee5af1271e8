/*
 * Shows a confirm dialog with a title, a message and two buttons, set up entirely through fragment
 * arguments that the newInstance overloads write. The shorter overloads fill in defaults and pass
 * through to the six-argument one, which builds the Bundle and attaches the listener.
 * onViewCreated reads the labels lazily from that Bundle, and each button click goes to the
 * ButtonListener.
 */
package com.velvera.base.dialog

import android.os.Bundle
import android.view.View
import com.velvera.base.ui.R
import com.velvera.base.ui.databinding.KmUiDialogNormalViewBinding
import com.velvera.base.util.getDimenPx
import com.velvera.base.util.getStringRes

class TwoButtonDialog : BaseDialog() {

    /**
     * Held only as a field, not in arguments, so a fragment the system recreates comes back
     * without a listener, and its buttons then do nothing.
     */
    private var listener: ButtonListener? = null

    private val title by lazy { arguments?.getString("title") }

    private val content by lazy { arguments?.getString("content") }

    private val cancel by lazy { arguments?.getString("cancel") }

    /**
     * Missing arguments give false, but the overloads without a cancelable parameter pass true.
     */
    private val cancelable by lazy { arguments?.getBoolean("cancelable") ?: false }

    private val ok by lazy { arguments?.getString("ok") }

    override fun getLayoutId(): Int = R.layout.km_ui_dialog_normal_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here because the lazy values can only read arguments once newInstance has stored
        // them.
        isCancelable = cancelable
        KmUiDialogNormalViewBinding.bind(view).apply {
            tvTitle.text = title
            tvContent.text = content
            // Null labels fall back to the base cancel and confirm strings.
            tvCancel.text = cancel ?: getString(R.string.base_cancel)
            tvOk.text = ok ?: getString(R.string.base_confirm)
            tvCancel.setOnClickListener {
                listener?.onNegativeClick(this@TwoButtonDialog)
            }
            tvOk.setOnClickListener {
                listener?.onPositiveClick(this@TwoButtonDialog)
            }
        }
    }

    override fun getHorizontalMargin(): Int = R.dimen.dp40.getDimenPx()

    interface ButtonListener {
        // By default Cancel closes with dismissAllowingStateLoss, which does not throw if the
        // state was already saved.
        fun onNegativeClick(dialog: TwoButtonDialog) {
            dialog.dismissAllowingStateLoss()
        }

        // Neither default dismisses, so an implementation must dismiss the dialog itself if OK
        // should close it.
        fun onPositiveClick(dialog: TwoButtonDialog) = onConfirm(dialog)

        // OK calls onPositiveClick, which by default forwards here, so an implementation can
        // override either one.
        fun onConfirm(dialog: TwoButtonDialog) {}
    }

    /**
     * Adds no members of its own.
     */
    interface OnButtonClickListener : ButtonListener

    companion object {
        fun newInstance(
            title: String,
            content: String,
            cancel: String?,
            ok: String?,
            listener: ButtonListener?
        ) = newInstance(title, content, cancel, ok, true, listener)

        fun newInstance(
            title: String,
            content: String,
            cancel: String?,
            ok: String?,
            cancelable: Boolean,
            listener: ButtonListener?
        ) = TwoButtonDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("content", content)
                putString("cancel", cancel)
                putString("ok", ok)
                putBoolean("cancelable", cancelable)
            }
            this.listener = listener
        }

        /**
         * Uses the base notice string as the title.
         */
        fun newInstance(
            content: String,
            cancel: String?,
            ok: String?,
            cancelable: Boolean,
            listener: ButtonListener?
        ) = newInstance(
            R.string.base_title_notice.getStringRes(),
            content,
            cancel,
            ok,
            cancelable,
            listener
        )

        /**
         * For example, newInstance("Delete?") gives the notice title, the default labels, a
         * cancelable dialog and no listener.
         */
        fun newInstance(
            content: String,
            cancel: String? = null,
            ok: String? = null,
            listener: ButtonListener? = null,
        ) = newInstance(content, cancel, ok, true, listener)
    }
}
