/*
 * Turns a ViewPager into a page-turning view: a transformer draws each page as a cover sliding
 * over the next, a fixed-duration scroller is swapped in by reflection, and touches become left,
 * right or center area callbacks. When bookView is set, onInterceptTouchEvent claims horizontal
 * drags past the touch slop, and onTouchEvent sends down and move events to bookView and returns
 * true without calling the superclass, so ViewPager's own dragging never runs. Without bookView,
 * normal paging runs, and a swipe past the slop maps to a left or right callback. pressDownTime,
 * startX and lastAction are shared by both touch methods, and setScrollState keeps isScrolling
 * current.
 */
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.CustomRecyclerView
import com.velvera.base.util.gone
import com.velvera.base.util.visible
import com.velvera.base.widget.BookPageView
import java.lang.reflect.Field

class BookViewPager@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    ViewPager(context, attributeSet) {
    /**
     * Time of the last ACTION_DOWN, compared at ACTION_UP against MAX_CLICK_DURATION to tell a tap
     * from a long press.
     */
    private var pressDownTime = 0L

    /** 可拖动的最小距离 */
    private val minScrollDistance: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    private var startX = 0f
    /**
     * Stays ACTION_DOWN through small jitter, because ACTION_MOVE is recorded only once travel
     * passes the slop, so a slightly shaky tap still counts as a tap at ACTION_UP.
     */
    private var lastAction: Int = 0
    /**
     * True while the pager settles, which makes both touch methods consume events.
     */
    private var isScrolling = false

    var onAreaClickListener: OnAreaClickListener? = null
    var bookView: BookPageView? = null
    var onSizeChangedListener: CustomRecyclerView.OnSizeChangedListener? = null

    private val scroller: FixedSpeedScroller by lazy {
        FixedSpeedScroller(context, DecelerateInterpolator()).apply {
            // setCurrentPage sets this duration to 0 for a moment and then restores it.
            setmDuration(MAX_CLICK_DURATION)
        }
    }

    private val coverTransformer: PageTransformer by lazy {
        object : PageTransformer {
            /**
             * Position 0 is the centered page and -1 is one page to the left. Pages on the left
             * keep their layout offset and slide away. Pages on the right are shifted back by
             * their own offset, so they stay pinned under the page that is leaving. With width
             * 1000 at position 0.3, translationX is -300.
             */
            override fun transformPage(page: View, position: Float) {
                val width = page.width
                if (position <= -1 || position >= 1) {
                    page.gone()
                } else {
                    page.visible()
                    page.translationX =
                        if (position <= 0) {
                            0f
                        } else {
                            width * -position
                        }

                }
            }
        }
    }


    init {
        // The true argument reverses drawing order, so lower-index pages draw over higher ones and
        // the outgoing page covers the one beneath it.
        setPageTransformer(true, coverTransformer)
        setScroller()
    }

    private fun setScroller() {
        val mField: Field
        try {
            // If the lookup or set fails, the error is printed and ViewPager keeps its default
            // scroller, so the duration changes in setCurrentPage do not affect the animation.
            mField = ViewPager::class.java.getDeclaredField("mScroller")
            mField.run {
                isAccessible = true
                set(this@BookViewPager, scroller)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * If the superclass throws, this falls back to index 0 instead of crashing the draw pass.
     */
    override fun getChildDrawingOrder(childCount: Int, iteration: Int): Int {
        return try {
            super.getChildDrawingOrder(childCount, iteration)
        } catch (ex: Exception) {
            ex.printStackTrace()
            0
        }
    }

    /**
     * Returns pages as [left, current, right], sorted by the position field of
     * ViewPager.LayoutParams. Children without those params sort first as -1.
     */
    fun getChildren(): Array<View?> {
        val views = arrayListOf<View>()
        for (i in 0 until childCount) {
            getChildAt(i).let {
                views.add(it)
            }
        }
        if (views.size > 1) {
            views.sortBy { (it.layoutParams as? LayoutParams)?.position ?: -1 }
        }

        var leftPager: View? = null
        var currentPager: View? = null
        var rightPager: View? = null

        when {
            // With two children and currentItem 0 the result is [null, first, second]; at any
            // other item it is [first, second, null]. With three or more, only the first three
            // sorted children are used.
            childCount < 3 -> {
                when (currentItem) {
                    0 -> {
                        currentPager = views.getOrNull(0)
                        rightPager = views.getOrNull(1)
                    }
                    else -> {
                        leftPager = views.getOrNull(0)
                        currentPager = views.getOrNull(1)
                    }
                }
            }
            else -> {
                leftPager = views.getOrNull(0)
                currentPager = views.getOrNull(1)
                rightPager = views.getOrNull(2)
            }
        }
        return arrayOf(leftPager, currentPager, rightPager)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        if (bookView != null) {
            ev?.let {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        //记录按下的位置和时间
                        pressDownTime = System.currentTimeMillis()
                        startX = ev.x
                        lastAction = ev.action
                        bookView?.onTouchDown(ev.x, ev.y)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val offX = Math.abs(ev.x - startX)
                        // ACTION_DOWN is never intercepted, so children still get taps; only a
                        // horizontal drag past the slop is taken over.
                        if (offX > minScrollDistance) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        //拦截事件
        return if (isScrolling) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChangedListener?.onSizeChanged(w, h)
    }

    override fun onTouchEvent(touchEvent: MotionEvent?): Boolean {
        touchEvent?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    //记录按下的位置和时间
                    pressDownTime = System.currentTimeMillis()
                    startX = touchEvent.x
                    lastAction = touchEvent.action
                    bookView?.onTouchDown(touchEvent.x, touchEvent.y)
                }

                MotionEvent.ACTION_MOVE -> {
                    val offX = Math.abs(touchEvent.x - startX)
                    // From here on lastAction stays ACTION_MOVE, so every later move in the
                    // gesture reaches onTouchMove.
                    if (offX > minScrollDistance) {
                        lastAction = touchEvent.action
                    }
                    if (lastAction == MotionEvent.ACTION_MOVE) {
                        bookView?.onTouchMove(touchEvent.x, touchEvent.y)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    onAreaClickListener?.let { listener ->
                        val upX = touchEvent.x
                        val upY = touchEvent.y
                        when (lastAction) {
                            MotionEvent.ACTION_DOWN -> {
                                // Taps held longer than MAX_CLICK_DURATION fire nothing.
                                if (System.currentTimeMillis() - pressDownTime <= MAX_CLICK_DURATION) {
                                    // At width 1080, x below 360 turns back and x above 720 turns
                                    // forward. In the middle band, y in the top 75% of the height
                                    // is a center click and the bottom quarter turns forward.
                                    if (upX < width / 3f) {
                                        bookView?.flipPrevious()
                                        listener.onClickLeft()
                                    } else if (upX > width / 3f * 2) {
                                        bookView?.flipNext()
                                        listener.onClickRight()
                                    } else if (upY < height * 0.75f) {
                                        listener.onClickCenter()
                                    } else {
                                        bookView?.flipNext()
                                        listener.onClickRight()
                                    }
                                }
                            }
                            MotionEvent.ACTION_MOVE -> {
                                if (bookView != null) {
                                    // Only the strings "left" and "right" fire a callback; any
                                    // other area, or null, does nothing.
                                    when (bookView?.getTouchArea(touchEvent.x, touchEvent.y)) {
                                        "left" -> {
                                            listener.onClickLeft()
                                        }
                                        "right" -> {
                                            listener.onClickRight()
                                        }
                                    }
                                } else if (upX - startX > minScrollDistance) {
                                    // Dragging right past the slop means going to the previous
                                    // page, so it reports a left click. Drags within the slop fire
                                    // nothing.
                                    listener.onClickLeft()
                                } else if (startX - upX > minScrollDistance) {
                                    listener.onClickRight()
                                }
                            }
                        }
                    }
                    // Recording ACTION_UP means a later move without a fresh ACTION_DOWN can never
                    // count as a tap.
                    lastAction = touchEvent.action
                }

                else -> lastAction = touchEvent.action
            }
        }

        // With bookView set, every event is consumed here, which keeps the pager from paging by
        // dragging.
        return if (isScrolling) {
            true
        } else if (bookView != null) {
            true
        } else {
            try {
                // Exceptions from the superclass are printed and the event is reported as not
                // handled.
                super.onTouchEvent(touchEvent)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    }

    /**
     * 设置当前页，此时没有播放动画
     *
     * @param currentPage 需要设置的索引页码
     */
    fun setCurrentPage(currentPage: Int) {
        // A zero duration makes the jump instant; the restored duration applies to later animated
        // scrolls.
        scroller.setmDuration(0)
        setCurrentItem(currentPage)
        scroller.setmDuration(MAX_CLICK_DURATION)
    }

    /**
     * isScrolling is true only in SCROLL_STATE_SETTLING, not while the user drags.
     */
    override fun setScrollState(state: Int) {
        super.setScrollState(state)
        // 监听是否正在快速滚动
        isScrolling = state == SCROLL_STATE_SETTLING
    }

    /**
     * MAX_CLICK_DURATION serves both as the tap time limit in milliseconds and as the scroller's
     * duration.
     */
    companion object {
        /** 快速点击的最大时长 */
        const val MAX_CLICK_DURATION = 400
    }

}
