/*
 * Centered confirmation dialog whose title, body and two button labels come from integer resource
 * ids in its arguments Bundle. Each button dismisses the dialog and then notifies the optional
 * DialogListener. The layout and horizontal margin come from BaseDialog overrides.
 */
package com.velvera.base.dialog

import android.os.Bundle
import android.view.View
import com.velvera.base.ui.R
import com.velvera.base.ui.databinding.BaseLayoutDialogCommonCenterBinding
import com.velvera.base.util.getDimenPx
import com.velvera.base.util.setTextFromRes

class CommonCenterDialog : BaseDialog() {

    /**
     * Read lazily once, on first access. The value is null when there is no arguments Bundle, and
     * 0 when the key is absent.
     */
    private val title by lazy { arguments?.getInt("title") }
    private val content by lazy { arguments?.getInt("content") }
    private val noText by lazy { arguments?.getInt("no") }
    private val yesText by lazy { arguments?.getInt("yes") }

    override fun getHorizontalMargin(): Int = getDimenPx(R.dimen.dp40)

    override fun getLayoutId(): Int = R.layout.base_layout_dialog_common_center

    private var listener: DialogListener? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val layoutBinding =
            BaseLayoutDialogCommonCenterBinding.bind(view)
        layoutBinding.run {
            tvTitle.setTextFromRes(title)
            tvContent.setTextFromRes(content)
            tvNo.setTextFromRes(noText)
            tvYes.setTextFromRes(yesText)
            buttonNo.setOnClickListener {
                // Allowing state loss avoids the exception a plain dismiss throws after state is
                // saved, and the listener is called only after dismissal.
                dismissAllowingStateLoss()
                listener?.onPositive()
            }
            buttonYes.setOnClickListener {
                dismissAllowingStateLoss()
                listener?.onNegative()
            }
        }
    }

    interface DialogListener {
        fun onPositive()
        fun onNegative()
    }

    companion object
}
