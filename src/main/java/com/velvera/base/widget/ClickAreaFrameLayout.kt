package com.velvera.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ZoomableRecyclerView

/**
 * A frame that reports a tap on itself or on its children (the pager's pages take the touches) as
 * fractions (0..1) of its width and height. The reader's list reports its own taps, so while it
 * shows, its taps are left to it.
 */
class ClickAreaFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    interface OnAreaClickListener {
        fun onAreaClick(x: Float, y: Float)
    }

    private var listener: OnAreaClickListener? = null
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (width == 0 || height == 0 || children.any { it.isVisible && it is ZoomableRecyclerView }) return false
            listener?.onAreaClick(e.x / width, e.y / height)
            return true
        }
    })

    fun setOnAreaClickListener(listener: OnAreaClickListener?) {
        this.listener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
