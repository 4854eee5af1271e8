package androidx.viewpager.widget

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/** A Scroller whose every scroll takes the set duration, whatever duration ViewPager asks for. */
class FixedSpeedScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
    private var mDuration = 0

    fun setmDuration(duration: Int) {
        mDuration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, mDuration)
    }
}
