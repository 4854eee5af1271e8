package com.velvera.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.velvera.base.util.Theme

class AdMaskView : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Visibility is decided once, at construction. Later changes to Theme.isDark do not
     * affect views that already exist.
     */
    init {
        visibility = if (Theme.isDark()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
