/*
 * Scrolls one line of text sideways when it is wider than the layout's content area. onMeasure
 * measures both text children without limits and passes the first one's width to setTextWidth.
 * setTextWidth either starts an endless paired slide of the two copies or stops it and hides the
 * second copy. setText writes the same text into both copies, and no slide starts unless both
 * child ids are present.
 */
package com.velvera.base.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.velvera.base.R
import com.velvera.base.util.setInvisible
import com.velvera.base.util.setVisible

class MarqueeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var currentAnimator: Animator? = null
    private var textWidth = 0f

    private fun createTranslateAnimator(target: View, vararg values: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(target, "translationX", *values).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            // The slide takes 10 ms per pixel of travel, so its speed is the same whatever the
            // text length.
            duration = (getAnimWidth() * 10).toLong()
            interpolator = LinearInterpolator()
        }

    /**
     * The travel is the text width plus half the content width, which leaves a gap between the
     * copies; for example, 300 px of text in a 200 px area travels 400 px.
     */
    private fun getAnimWidth(): Float = textWidth + getContentWidth() / 2

    private fun getContentWidth(): Int = measuredWidth - paddingLeft - paddingRight

    private fun getTextView(): TextView? = findViewById(R.id.MarqueeLayout_text)

    private fun getTextView2(): TextView? = findViewById(R.id.MarqueeLayout_text2)

    private fun startMarquee() {
        // Cancelling any running set first keeps restarts from stacking animators.
        currentAnimator?.cancel()

        val tv1 = getTextView() ?: return
        val tv2 = getTextView2() ?: return

        val animator1 = createTranslateAnimator(tv1, 0f, -getAnimWidth())
        // The second copy starts one travel distance to the right and reaches 0 just as the first
        // copy leaves, so each cycle joins up with the next.
        val animator2 = createTranslateAnimator(tv2, getAnimWidth(), 0f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator1, animator2)
        animatorSet.start()
        currentAnimator = animatorSet
    }

    private fun setTextWidth(newWidth: Float) {
        // This only acts on a change, so repeated measure passes at the same width do not restart
        // the slide.
        if (textWidth != newWidth) {
            textWidth = newWidth
            if (textWidth > getContentWidth()) {
                // 显示动画
                getTextView2().setVisible()
                startMarquee()
            } else {
                // 停止动画
                currentAnimator?.cancel()
                getTextView()?.translationX = 0f
                getTextView2().setInvisible()
            }
        }
    }

    fun getText(): String? = getTextView()?.text?.toString()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getTextView()?.apply {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            getTextView2()?.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
            )
            setTextWidth(measuredWidth.toFloat())
        }
    }

    fun setText(text: String?) {
        // Only the text before the first "@js:" marker is shown, and a null text stays null.
        val text2 = text?.split("@js:")?.first()
        if (getText() != text2) {
            getTextView()?.text = text2
            getTextView2()?.text = text2
        }
    }
}
