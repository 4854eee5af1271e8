package com.velvera.base.core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.velvera.base.R

/** A bar over the top of the content: the message, and a button that takes the bar away. */
open class TipView(context: Context, message: String?, button: String?) : LinearLayout(context) {
    init {
        id = R.id.tip_view
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.parseColor("#E6333333"))
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        addView(TextView(context).apply {
            text = message
            setTextColor(Color.WHITE)
        }, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            text = button
            setTextColor(Color.parseColor("#FFD54F"))
            setPadding(padding, 0, 0, 0)
            setOnClickListener { (this@TipView.parent as? ViewGroup)?.removeView(this@TipView) }
        })
    }
}

class DialogButtonsView(context: Context, message: String?, button: String?) : TipView(context, message, button) {
    init {
        id = R.id.dialog_buttons_view
    }
}
