/*
 * An abstract drag dialog that swaps in an ad-capable base layout, fills the full height and caps
 * how tall the draggable area can grow; subclasses still supply their content through DragDialog's
 * hooks.
 */
package com.velvera.base.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.velvera.base.ui.R

abstract class DragAdDialog : DragDialog() {

    override fun getLayoutId(): Int {
        return R.layout.base_layout_dialog_dragable_base_ad
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Looked up in onViewCreated, so it stays null until the view exists.
     */
    private var adContainer: LinearLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adContainer = view.findViewById(R.id.llAdContainer)
        val dragLayout = view.findViewById<View>(R.id.dragLayout)
        // Limit the drag area to two thirds of the screen height
        (dragLayout.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            // For example, a 2400 px screen gives 2400 / 3 * 2 = 1600 px; this cap applies only
            // when the drag layout's parent is a ConstraintLayout.
            matchConstraintMaxHeight = (ScreenUtils.getScreenHeight() / 3f * 2).toInt()
            dragLayout.layoutParams = this
        }
    }

}
