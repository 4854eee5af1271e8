package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.velvera.comic.reader.TapGesture

class ZoomableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var tapListener: TapGesture.OnTapListener? = null
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (width == 0 || height == 0) return false
            tapListener?.handleTap(e.x / width, e.y / height)
            return true
        }
    })

    fun setTapListenerListener(listener: TapGesture.OnTapListener?) {
        tapListener = listener
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        return super.onTouchEvent(e)
    }
}
