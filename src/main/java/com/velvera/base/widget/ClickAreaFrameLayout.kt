package com.velvera.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/** A frame that reports a tap on itself as fractions (0..1) of its width and height. */
class ClickAreaFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    interface OnAreaClickListener {
        fun onAreaClick(x: Float, y: Float)
    }

    private var listener: OnAreaClickListener? = null
    private var downX = 0f
    private var downY = 0f
    private val slop = ViewConfiguration.get(context).scaledTouchSlop

    fun setOnAreaClickListener(listener: OnAreaClickListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; downY = event.y }
            MotionEvent.ACTION_UP -> if (abs(event.x - downX) < slop && abs(event.y - downY) < slop && width > 0 && height > 0) {
                listener?.onAreaClick(event.x / width, event.y / height)
            }
        }
        return true
    }
}
