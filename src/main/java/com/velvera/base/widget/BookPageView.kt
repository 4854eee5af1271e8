package com.velvera.base.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.animation.doOnEnd

/** Draws a book page being turned: the fold follows the finger; flipNext/flipPrevious finish the turn. */
class BookPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var downX = 0f
    private var foldX = -1f
    private val shade = Paint().apply { color = 0x33000000 }

    fun onTouchDown(x: Float, y: Float) {
        downX = x
        foldX = -1f
        invalidate()
    }

    fun onTouchMove(x: Float, y: Float) {
        foldX = x
        invalidate()
    }

    /** "left" (back a page) for a drag to the right, else "right". */
    fun getTouchArea(x: Float, y: Float): String = if (x > downX) "left" else "right"

    fun flipNext() = flipTo(0f)

    fun flipPrevious() = flipTo(width.toFloat())

    private fun flipTo(edge: Float) {
        ValueAnimator.ofFloat(if (foldX < 0) width - edge else foldX, edge).apply {
            duration = 300
            addUpdateListener { foldX = it.animatedValue as Float; invalidate() }
            doOnEnd { foldX = -1f; invalidate() }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        if (foldX >= 0) canvas.drawRect(foldX, 0f, width.toFloat(), height.toFloat(), shade)
    }
}
