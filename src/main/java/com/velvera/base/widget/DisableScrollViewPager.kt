package com.velvera.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose pages change only through code unless [scrollEnabled] allows swiping.
 */
open class DisableScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    var scrollEnabled = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = scrollEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = scrollEnabled && super.onTouchEvent(ev)
}
