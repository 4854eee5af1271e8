package androidx.viewpager.widget

/** Page-turn commands from BookViewPager's taps and drags. */
interface OnAreaClickListener {
    fun onClickLeft()
    fun onClickRight()
    fun onClickCenter()
}
