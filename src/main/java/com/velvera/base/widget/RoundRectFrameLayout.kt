/*
 * Paints a filled rounded rectangle behind its children, with an optional outline. Styled
 * attributes are read once, at construction. onSizeChanged rebuilds the path to the view's bounds,
 * and onDraw fills and then strokes that path with one reused paint.
 */
package com.velvera.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.velvera.base.R

class RoundRectLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(attrs)
    }

    var roundRectColor: Int = Color.WHITE
        set(roundRectColor) {
            field = roundRectColor
            // This redraws at once, while the other style fields have no setter and stay fixed
            // after construction.
            invalidate()
        }
    private var roundRectStrokeColor: Int = Color.LTGRAY
    private var roundRectStrokeWidth: Int = 1
    private var roundRectRadius = 0
    private val path by lazy { Path() }
    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private fun initAttributes(attrs: AttributeSet?) {
        // FrameLayout skips onDraw by default, so without this the shape would never be painted.
        setWillNotDraw(false)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RoundRectFrameLayout)
            roundRectColor =
                array.getColor(R.styleable.RoundRectFrameLayout_roundRectColor, Color.WHITE)
            roundRectRadius =
                array.getDimensionPixelSize(R.styleable.RoundRectFrameLayout_roundRectRadius, 0)
            roundRectStrokeColor =
                array.getColor(R.styleable.RoundRectFrameLayout_roundRectStrokeColor, Color.LTGRAY)
            // When attributes are given without a stroke width, this default of 0 turns the
            // outline off, unlike the field's starting value of 1.
            roundRectStrokeWidth =
                array.getDimensionPixelSize(R.styleable.RoundRectFrameLayout_roundRectStrokeWidth, 0)
            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) return
        paint.style = Paint.Style.FILL
        paint.color = roundRectColor
        paint.strokeWidth = 0f
        canvas.drawPath(path, paint)
        if (roundRectStrokeWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.color = roundRectStrokeColor
            // The stroke is centred on the edge of the view bounds, so only its inner half lies
            // inside the view; doubling makes that inner half match the set width, and 2 px gives
            // a 4 px stroke.
            paint.strokeWidth = 2f * roundRectStrokeWidth
            canvas.drawPath(path, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Resetting first stops each resize from adding one more rectangle to the path.
        path.reset()
        path.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), roundRectRadius.toFloat(), roundRectRadius.toFloat(), Path.Direction.CW)
    }
}
