/*
 * A base for bottom-anchored dialogs whose subclass content is inflated into a ViewStub inside a
 * SmartRefreshLayout. onViewCreated dismisses the dialog on a click on the root view, the close
 * icon or a pull-down gesture. It optionally shifts the content up by getTopOffset, and only then
 * calls initContentView with the inflated view, so subclasses can look up their views there.
 */
package com.velvera.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import com.velvera.base.ui.R

abstract class DragDialog : BaseDialog() {

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.base_layout_dialog_dragable_base
    }

    @LayoutRes
    protected abstract fun getContentLayoutId(): Int

    protected abstract fun initContentView(view: View)

    private var contentView: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Setting this on the window before the dialog is shown lets the BaseBottomDialog style
        // drive the enter and exit animations.
        dialog.window?.attributes?.windowAnimations = R.style.BaseBottomDialog
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any click that reaches the root view dismisses the dialog.
        view.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val vs = view.findViewById<ViewStub>(R.id.vsContent)
        vs.layoutResource = getContentLayoutId()
        // ViewStub.inflate can run only once; it replaces the stub with the content layout.
        val inflate = vs.inflate()
        contentView = inflate

        // Pull the content up by the requested offset
        val topOffset = getTopOffset()
        if (topOffset > 0) {
            (inflate.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                // A positive offset lowers topMargin, so a margin of 0 with an offset of 20
                // becomes -20 and draws the content upward; zero or negative offsets are ignored.
                topMargin -= topOffset
                inflate.layoutParams = this
            }
        }

        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Dragging the sheet down past the empty header dismisses the dialog
        val mSmartRefreshLayout: SmartRefreshLayout = view.findViewById(R.id.dragLayout)
        mSmartRefreshLayout.setRefreshHeader(
            RefreshHeaderWrapper(
                View(context)
            )
        )
        // Pulling down past this empty 60-unit header fires the refresh listener, which dismisses
        // the dialog.
        mSmartRefreshLayout.setHeaderHeight(60f)
        mSmartRefreshLayout.setOnRefreshListener {
            dismissAllowingStateLoss()
        }

        // This runs last, so the content is already inflated and positioned and the dismiss
        // handlers are set before subclass setup.
        initContentView(inflate)
    }

    open fun getTopOffset(): Int{
        return 0
    }

}
