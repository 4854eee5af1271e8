/*
 * Shows and hides the reader's top and bottom menu bars, with two layouts chosen by
 * ConfigStore.isStickyTopBar(). In sticky mode the top bar stays on screen and only the bottom bar
 * slides; otherwise the whole root is toggled and both bars slide together. reloadPages applies
 * visibility and click handling for the current setting, then asks the host to update the system
 * bars. show and hide each build a 200 ms AnimatorSet kept in currentAnimator, and either call
 * returns early while that animation is still running.
 */
package com.velvera.comic.ui.reader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.isVisible
import com.velvera.base.util.setGone
import com.velvera.base.util.setInvisible
import com.velvera.base.util.setVisible
import com.velvera.comic.reader.panel.PanelBase
import com.velvera.comic.reader.panel.ReaderHost
import com.velvera.comic.ui.databinding.ComicReaderActionBarBinding

class ActionBar(val binding: ComicReaderActionBarBinding, private val listener: ReaderHost) :
    PanelBase(binding.root), TopBar.MenuCallback {
    /**
     * The last animation started by show or hide; its running state blocks new toggles so two
     * slides never overlap.
     */
    private var currentAnimator: Animator? = null

    /**
     * Lazy, but first read by reloadPages during init, so it is built when the panel is.
     */
    val topBar by lazy { TopBar(binding.topBar, listener, this) }

    val bottomBar by lazy { BottomBar(binding.bottomBar, listener) }

    init {
        reloadPages()
    }

    override fun reloadPages() {
        // A non-sticky hide leaves the top bar shifted up by its height, so this resets it before
        // sticky mode can show it.
        topBar.binding.root.translationY = 0f
        if (ConfigStore.isStickyTopBar()) {
            // In sticky mode the root stays visible, so it must stop reacting to taps with
            // toggleMenu.
            binding.root.apply {
                setOnClickListener(null)
                isClickable = false
                isFocusable = false
            }
            binding.root.setVisible()
            topBar.binding.btnRefreshChapter.setGone()
            // Invisible rather than gone, so the bar keeps its layout space until show slides it
            // in.
            bottomBar.binding.root.setInvisible()
        } else {
            binding.root.setOnClickListener { listener.toggleMenu() }
            binding.root.setInvisible()
            topBar.binding.btnRefreshChapter.setVisible()
            bottomBar.binding.root.setVisible()
        }
        listener.toggleSystemBar()
        listener.onSystemBarsChanged()
    }

    /**
     * In sticky mode the root is always visible, so the bottom bar's visibility tells whether the
     * menu is open.
     */
    val isRootVisible: Boolean
        get() {
            val target = if (ConfigStore.isStickyTopBar()) {
                bottomBar.binding.root
            } else {
                binding.root
            }
            return target.isVisible
        }

    override fun hide() {
        if (currentAnimator?.isRunning == true) {
            return
        }
        // With a sticky top bar only the bottom bar slides away
        if (ConfigStore.isStickyTopBar()) {
            binding.root.apply {
                setOnClickListener(null)
                isClickable = false
                isFocusable = false
            }
            topBar.binding.btnRefreshChapter.setGone()
            currentAnimator = AnimatorSet().apply {
                // Slides from 0 down by the bar's own height, e.g. a 150 px bar ends at
                // translationY 150, below its resting place.
                play(ObjectAnimator.ofFloat(bottomBar.binding.root, "translationY", 0f, bottomBar.binding.root.height.toFloat()))
                duration = 200
                start()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The bar is made gone only in onAnimationEnd, so the slide can be seen
                        // before it disappears.
                        bottomBar.binding.root.setGone()
                        bottomBar.hide()
                    }
                })
            }
        } else {
            currentAnimator = AnimatorSet().apply {
                // The top bar moves up by its height (negative translationY) while the bottom bar
                // moves down, both over the same 200 ms.
                play(ObjectAnimator.ofFloat(topBar.binding.root, "translationY", 0f, -topBar.binding.root.height.toFloat()))
                    .with(ObjectAnimator.ofFloat(bottomBar.binding.root, "translationY", 0f, bottomBar.binding.root.height.toFloat()))
                duration = 200
                start()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.root.setGone()
                        topBar.hide()
                        bottomBar.hide()
                    }
                })
            }
        }
    }

    override fun show() {
        if (currentAnimator?.isRunning == true) {
            return
        }
        if (ConfigStore.isStickyTopBar()) {
            binding.root.setOnClickListener { listener.toggleMenu() }
            topBar.binding.btnRefreshChapter.setVisible()
            bottomBar.binding.root.setVisible()
            bottomBar.refresh()
            currentAnimator?.cancel()
            currentAnimator = AnimatorSet().apply {
                // Starts from the offset hide left, one bar height down, and returns to 0.
                play(ObjectAnimator.ofFloat(bottomBar.binding.root, "translationY", bottomBar.binding.root.height.toFloat(), 0f))
                duration = 200
                start()
            }
        } else {
            // The root must be visible before the bars animate, since hide left it gone.
            binding.root.setVisible()
            topBar.onDetach()
            bottomBar.refresh()
            currentAnimator?.cancel()
            currentAnimator = AnimatorSet().apply {
                play(ObjectAnimator.ofFloat(topBar.binding.root, "translationY", -topBar.binding.root.height.toFloat(), 0f))
                    .with(ObjectAnimator.ofFloat(bottomBar.binding.root, "translationY", bottomBar.binding.root.height.toFloat(), 0f))
                duration = 200
                start()
            }
        }
    }
}
