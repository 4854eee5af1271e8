/*
 * Shows a side panel that lists source sites, sliding it in over a fading mask and back out. Both
 * show and hide cancel the stored animators, start a 200 ms slide of the bar and a 200 ms fade of
 * the mask, then store the new ones so the next call can cancel them. Tapping the root or picking
 * a site closes the panel. setLoading keeps the title's count up to date and picks the best site
 * once loading is done.
 */
package com.velvera.comic.reader.panel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.comic.reader.adapter.SiteAdapter

class SourcePanel(private val viewHolder: PanelViews, private val adapter: SiteAdapter) : PanelBase(viewHolder.root) {


    interface PanelViews {

        fun runIfVisible(action: () -> Any)

        val root: View

        val sourceBarHeader: View
        val tvTitle: TextView
        val pbSearching: ProgressBar
        val rvSource: RecyclerView
        val sourceBar: View
        val mask: View
    }

    private var slideAnimator: Animator? = null
    private var fadeAnimator: Animator? = null

    /**
     * These lazy views are first read in the init block, when the adapter is attached to the list.
     */
    private val mask: View by lazy { viewHolder.mask }
    private val sourceBarHeaderView: View by lazy { viewHolder.sourceBarHeader }
    private val pbSearchingView: ProgressBar by lazy { viewHolder.pbSearching }
    private val tvTitleView: TextView by lazy { viewHolder.tvTitle }
    private val sourceBarView: View by lazy { viewHolder.sourceBar }
    private val rvSourceView: RecyclerView by lazy { viewHolder.rvSource }

    init {
        // Any click that reaches the root view closes the panel.
        view.setOnClickListener {
            hide()
        }

        // A tap selects the site only through runIfVisible, and then the panel slides away.
        adapter.setOnItemClickListener { _, position ->
            viewHolder.runIfVisible {
                adapter.selectItemAt(position)
                hide()
            }
        }

        rvSourceView.adapter = adapter
    }

    override fun show() {
        view.setVisible()

        // 侧边弹出动画
        val slideAni = slideAnimator
        // Listeners are removed before cancel. Cancelling calls onAnimationEnd, so a hide cut
        // short by show would otherwise set the view gone just after it was made visible.
        slideAni?.removeAllListeners()
        slideAni?.cancel()
        val fadeAni = fadeAnimator
        fadeAni?.cancel()
        // With a width of 300, translationX runs from -300 to 0. The bar enters from off the left
        // edge. If the width is still 0, the bar does not move.
        ObjectAnimator.ofFloat(sourceBarView, "translationX", -sourceBarView.width.toFloat(), 0f)
            .apply {
                duration = 200
                start()
                slideAnimator = this
            }
        // 蒙版渐显动画
        ObjectAnimator.ofFloat(mask, "alpha", 0f, 1f)
            .apply {
                duration = 200
                start()
                fadeAnimator = this
            }
    }

    override fun hide() {
        val slideAni = slideAnimator
        slideAni?.cancel()
        val fadeAni = fadeAnimator
        fadeAni?.cancel()
        // 侧边收回动画，结束后隐藏面板
        ObjectAnimator.ofFloat(sourceBarView, "translationX", 0f, -sourceBarView.width.toFloat())
            .apply {
                // The panel becomes gone only when the slide ends or is cancelled, so it stays
                // visible while it slides out.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view.setGone()
                    }
                })
                duration = 200
                start()
                slideAnimator = this
            }
        // 蒙版渐隐动画
        ObjectAnimator.ofFloat(mask, "alpha", 1f, 0f)
            .apply {
                duration = 200
                start()
                fadeAnimator = this
            }


    }

    /**
     * The status-bar height pads either the list or the header, and the other is cleared, so the
     * inset is applied only once.
     */
    fun padRecyclerForStatusBar() {
        rvSourceView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        sourceBarHeaderView.setPadding(0, 0, 0, 0)
    }

    fun padHeaderForStatusBar() {
        rvSourceView.setPadding(0, 0, 0, 0)
        sourceBarHeaderView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    /**
     * A true value selects the best site and hides the spinner. False or null shows the spinner.
     * With 5 sites, the title reads 源站列表(5).
     */
    fun setLoading(b: Boolean?) {
        tvTitleView.text = "源站列表(${adapter.itemCount})"
        if (b == true) {
            adapter.selectBestItem()
            pbSearchingView.setGone()
        } else {
            pbSearchingView.setVisible()
        }
    }
}
