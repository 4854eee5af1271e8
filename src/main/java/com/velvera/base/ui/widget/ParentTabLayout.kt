/*
 * Shows a tab strip whose tabs are centred TextViews and keeps it in step with an optional
 * ViewPager in both directions. When a tab is selected, the pager moves to that page. When a page
 * is selected, its tab is selected. While the pager scrolls, the text sizes of the current and
 * neighbouring tabs are blended between the normal and selected sizes. When scrolling goes idle,
 * every tab is set to its exact final size.
 */
package com.velvera.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvera.base.ui.R
import com.velvera.base.util.getColor
import com.velvera.base.util.getDimenPx
import kotlin.math.abs

class ParentTabLayout : TabLayout, TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    private var viewPager: ViewPager? = null
    /**
     * Sizes are raw pixels applied with COMPLEX_UNIT_PX. These defaults survive only with the
     * context-only constructor, because initAttributes replaces them with dimension-resource
     * fallbacks.
     */
    private var textSize = 17f
    private var selectedTextSize = 24f
    private var textColor = getColor(com.velvera.base.ui.R.color.standard_font_222)
    private var selectedTextColor = textColor

    /**
     * Registers itself as the tab listener without reading any attributes, so the field defaults
     * stay in effect.
     */
    constructor(context: Context) : super(context) {
        addOnTabSelectedListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs)
    }

    /**
     * Registers the tab listener and then reads the styleable. A missing selected colour falls
     * back to the text colour already resolved just above. recycle must follow all the reads.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        addOnTabSelectedListener(this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ParentTabLayout)
        textSize =
            array.getDimensionPixelSize(
                R.styleable.ParentTabLayout_parentTabTextSize,
                getDimenPx(com.velvera.base.ui.R.dimen.dp_16)
            ).toFloat()
        selectedTextSize =
            array.getDimensionPixelSize(
                R.styleable.ParentTabLayout_parentTabTextSizeSelected,
                getDimenPx(com.velvera.base.ui.R.dimen.dp_22)
            ).toFloat()
        textColor =
            array.getColor(
                R.styleable.ParentTabLayout_parentTabTextColor,
                getColor(com.velvera.base.ui.R.color.standard_font_222)
            )
        selectedTextColor =
            array.getColor(
                R.styleable.ParentTabLayout_parentTabTextColorSelected,
                textColor
            )
        array.recycle()
    }

    /**
     * Only tabs built by addTextTab carry a TextView custom view. Any other tab yields null and is
     * skipped by every size update.
     */
    private fun getTabTextView(tab: Tab?): TextView? = tab?.customView as? TextView

    /**
     * Keeps the pager so tab selection can drive it, and subscribes to page events so swipes can
     * drive the tabs.
     */
    fun setViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
        viewPager?.addOnPageChangeListener(this)
    }

    /**
     * A new tab always starts at the normal size and colour. Size changes come only from the pager
     * callbacks.
     */
    fun addTextTab(title: String) {
        val textView = TextView(context)
        with(textView) {
            text = title
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ParentTabLayout.textSize)
            setTextColor(textColor)
            minWidth = getDimenPx(com.velvera.base.ui.R.dimen.dp_52)
            val spaceX = getDimenPx(com.velvera.base.ui.R.dimen.dp_4)
            setPadding(spaceX, 0, spaceX, 0)
        }
        val tab: Tab = newTab().setCustomView(textView)
        addTab(tab)
    }

    /**
     * Snaps each tab to exactly the selected or normal size, which clears the fractional sizes
     * left by the partial offsets of onPageScrolled.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            for (index in 0 until tabCount) {
                getTabAt(index)?.let { tab ->
                    getTabTextView(tab)?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        if (tab.isSelected) selectedTextSize else textSize
                    )
                }
            }
        }
    }

    /**
     * Example with text 16 and selected 22: position 0 at offset 0.25 gives tab 0 a size of 22 -
     * 0.25*6 = 20.5 and tab 1 a size of 0.25*6 + 16 = 17.5. At offset 0 the else branch resets the
     * previous tab to 16.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        getTabAt(position)?.let { tab ->
            getTabTextView(tab)?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                selectedTextSize - abs(positionOffset) * (selectedTextSize - textSize)
            )
        }
        if (positionOffset > 0) {
            getTabAt(position + 1)?.let { tab ->
                getTabTextView(tab)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    abs(positionOffset) * (selectedTextSize - textSize) + textSize
                )
            }
        } else {
            getTabAt(position - 1)?.let { tab ->
                getTabTextView(tab)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    abs(positionOffset) * (selectedTextSize - textSize) + textSize
                )
            }
        }
    }

    /**
     * select() calls back into onTabSelected, which writes the same index back to the pager.
     */
    override fun onPageSelected(position: Int) {
        getTabAt(position)?.select()
    }

    /**
     * With no pager set, a tap changes only the tab state.
     */
    override fun onTabSelected(tab: Tab?) {
        tab?.let {
            val position = it.position
            viewPager?.apply {
                currentItem = position
            }
        }
    }

    override fun onTabUnselected(tab: Tab?) {
    }

    override fun onTabReselected(tab: Tab?) {
    }
}
