/*
 * A bottom drag dialog that shows a title, a body and two button labels. Each of the four is read
 * lazily as an Int from the fragment arguments when the content view is built. The yes button
 * dismisses the dialog and then notifies the callback, while the no button only dismisses.
 */
package com.velvera.base.dialog

import android.view.View
import android.widget.TextView
import com.velvera.base.ui.R
import com.velvera.base.util.setTextFromRes

class CommonDragDialog : DragDialog() {

    private var callback: DismissCallback? = null
    /**
     * Bundle.getInt yields 0 for a missing key, so this value is null only when no arguments were
     * set.
     */
    private val title by lazy { arguments?.getInt("title") }
    private val content by lazy { arguments?.getInt("content") }
    private val noLabel by lazy { arguments?.getInt("no") }
    private val yesLabel by lazy { arguments?.getInt("yes") }

    override fun getContentLayoutId(): Int {
        return R.layout.base_layout_dialog_common_drag
    }

    override fun initContentView(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).setTextFromRes(title)
        view.findViewById<TextView>(R.id.tvContent).setTextFromRes(content)
        view.findViewById<TextView>(R.id.tvNo).setTextFromRes(noLabel)
        view.findViewById<TextView>(R.id.tvYes).setTextFromRes(yesLabel)
        view.findViewById<View>(R.id.buttonNo).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.buttonYes).setOnClickListener {
            dismissAllowingStateLoss()
            callback?.onDismiss()
        }
    }

    companion object


    interface DismissCallback {
        fun onDismiss()
    }

}
