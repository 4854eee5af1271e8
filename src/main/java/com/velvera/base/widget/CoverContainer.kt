package com.velvera.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame around a book cover and its shadow. */
class CoverContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
