/*
 * Shows a one-button notice dialog built on BaseDialog. The factories put the title, message,
 * button label and cancelable flag into the arguments bundle and keep the listener in a field. On
 * view creation the lazy properties read those arguments back and fill the bound views. The OK
 * button does not close the dialog itself; closing it is left to the listener.
 */
package com.velvera.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.velvera.base.ui.R
import com.velvera.base.ui.databinding.QmSingleButtonDialogBinding
import com.velvera.base.util.getDimenPx
import com.velvera.base.util.getStringRes
import com.velvera.base.util.setGone

/**
 *
 * 单按钮弹窗。
 */
class QMSingleButtonDialog : BaseDialog() {

    private var listener: DismissListener? = null

    companion object {
        fun newInstance(
            content: String, ok: String?, mCancelable: Boolean, listener: DismissListener?
        ): QMSingleButtonDialog {
            // The short overload uses the base notice string as the title and passes everything
            // else through unchanged.
            return newInstance(
                getStringRes(R.string.base_title_notice), content,
                ok, mCancelable, listener
            )
        }

        fun newInstance(
            title: String,
            content: String,
            ok: String?,
            mCancelable: Boolean,
            listener: DismissListener?
        ): QMSingleButtonDialog {
            val args = Bundle().apply {
                putString("title", title)
                putString("content", content)
                putString("ok", ok)
                putBoolean("cancelable", mCancelable)
            }
            return QMSingleButtonDialog().also {
                it.arguments = args
                it.listener = listener
            }
        }
    }

    private val title: String? by lazy { arguments?.getString("title") }
    private val content: String? by lazy { arguments?.getString("content") }
    /**
     * With no arguments this falls back to false, so the dialog is then not cancelable.
     */
    private val cancelable: Boolean by lazy { arguments?.getBoolean("cancelable") ?: false }
    private val ok: String? by lazy { arguments?.getString("ok") }

    override fun getLayoutId(): Int = R.layout.qm_single_button_dialog
    override fun getHorizontalMargin(): Int = getDimenPx(R.dimen.dp_40)
    override fun getGravity(): Int = Gravity.CENTER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the flag to the fragment too, so back-press and outside-tap dismissal follow the
        // same rule as the close icon.
        isCancelable = cancelable
        val binding = QmSingleButtonDialogBinding.bind(view)
        binding.apply {
            titleTv.text = title
            msgTv.text = content
            // A null label falls back to the base confirm string.
            okTv.text = ok ?: getString(R.string.base_confirm)
            // A non-cancelable dialog hides the close icon, which leaves OK as the only visible
            // action.
            if (!cancelable) imgClose.setGone()
            imgClose.setOnClickListener { dismissAllowingStateLoss() }
            // This only notifies the listener; with a null listener, tapping OK does nothing.
            okTv.setOnClickListener { listener?.onDismiss(this@QMSingleButtonDialog) }
        }
    }

    interface DismissListener {
        fun onDismiss(dialog: QMSingleButtonDialog)
    }
}
