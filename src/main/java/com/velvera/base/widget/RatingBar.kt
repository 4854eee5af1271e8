/*
 * Shows a horizontal row of tinted icons, one per star, and update rebuilds that row from scratch.
 * Only the constructors that receive an AttributeSet read the attributes and then call update.
 * Changing the properties in code has no visible effect until update is called again.
 */
package com.velvera.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velvera.base.R

class RatingBar : LinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(attrs)
    }

    var icon: Int = R.mipmap.base_star
    var iconSize: Int = 30
    var color: Int = Color.BLACK

    var divider: Int = 0

    var star: Int = 5

    private fun initAttributes(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)
            icon = array.getResourceId(R.styleable.RatingBar_icon, icon)
            // Unlike icon, these attributes fall back to fixed defaults rather than to the current
            // field values.
            iconSize = array.getDimensionPixelSize(R.styleable.RatingBar_iconSize, 30)
            divider = array.getDimensionPixelSize(R.styleable.RatingBar_dividerWidth, 0)
            star = array.getInt(R.styleable.RatingBar_star, 5)
            color = array.getColor(R.styleable.RatingBar_color, Color.BLACK)
            array.recycle()
        }

        update()
    }

    private fun createIconView(): View {
        val iconView = ImageView(context)
        iconView.setImageResource(icon)
        iconView.setColorFilter(color)
        iconView.scaleType = ImageView.ScaleType.FIT_CENTER
        val params = LayoutParams(iconSize, iconSize)
        // Only icons after the first get the divider margin, because childCount counts the icons
        // already added.
        params.leftMargin = if (childCount > 0) {
            divider
        } else {
            0
        }
        iconView.layoutParams = params
        return iconView
    }

    fun update() {
        removeAllViews()
        // This clamps star into 0..5 and writes the result back, so a star of 7 shows five icons
        // and star becomes 5.
        if (star < 0) {
            star = 0
        } else if (star > 5) {
            star = 5
        }
        for (i in 0 until star) {
            addView(createIconView())
        }
    }

    companion object
}
