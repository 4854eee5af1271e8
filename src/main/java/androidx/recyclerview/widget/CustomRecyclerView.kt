package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet

/** A RecyclerView; its size-change listener type is used by BookViewPager. */
class CustomRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    interface OnSizeChangedListener {
        fun onSizeChanged(w: Int, h: Int)
    }
}
