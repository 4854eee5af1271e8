/*
 * Drives the reader's chapter bar. It has previous and next buttons, a seek bar whose positions
 * are chapter indices, and a popup that previews a chapter's title and position. All navigation
 * goes through the ReaderHost, and after each step the popup is refreshed from the host's current
 * chapter. Dragging only previews a chapter; the jump happens when the thumb is released.
 */
package com.velvera.comic.ui.reader

import android.widget.SeekBar
import com.velvera.base.ui.databinding.ReaderChapterPopBinding
import com.velvera.base.util.formatFloat
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.comic.entity.Chapter
import com.velvera.comic.reader.panel.PanelBase
import com.velvera.comic.reader.panel.ReaderHost
import com.velvera.comic.ui.databinding.ComicReaderBottomBarProgressBinding

class ChapterPanel(
    private val binding: ComicReaderBottomBarProgressBinding,
    private val listener: ReaderHost,
    private val chapterBinding: ReaderChapterPopBinding
) : PanelBase(binding.root), SeekBar.OnSeekBarChangeListener {
    init {

        binding.btnLastChapter.setOnClickListener {
            onPrevClick()
        }
        binding.btnNextChapter.setOnClickListener {
            onNextClick()
        }
        binding.sbProgress.setOnSeekBarChangeListener(this)
        chapterBinding.ivUndo.setOnClickListener {
            onJumpClick()
        }
    }


    /**
     * Chapter that the undo arrow returns to. The arrow is disabled while this chapter is the one
     * on show.
     */
    var selectedChapter: Chapter? = null
    private var shownChapter: Chapter? = null

    private fun showChapter(chapter: Chapter?) {
        shownChapter = chapter
        chapterBinding.root.setVisible()
        chapterBinding.tvTitle.text = chapter?.title
        // The percentage is index over chapter count, so the first chapter shows 0 and the last of
        // 10 chapters shows 90.
        val index = listener.getCartoonInfo()?.chapters?.indexOf(chapter) ?: 0
        val count = listener.getCartoonInfo()?.chapters?.size ?: 1
        chapterBinding.tvProgress.text =
            formatFloat((100f * index / count), 2) + "%"
        chapterBinding.ivUndo.isEnabled = shownChapter != selectedChapter
        binding.sbProgress.progress = index
    }

    private fun onJumpClick() {
        // Does nothing when selectedChapter is null or not in the host's chapter list, because
        // indexOf or the fallback then gives -1.
        val index = listener.getCartoonInfo()?.chapters?.indexOf(selectedChapter) ?: -1
        if (index > -1) {
            listener.jumpToChapter(index)
            showChapter(listener.getCurrentChapter())
        }
    }

    private fun onNextClick() {
        // The host moves first, so the popup shows the chapter it actually landed on.
        listener.onNextChapter()
        showChapter(listener.getCurrentChapter())
    }

    private fun onPrevClick() {
        listener.onPreviousChapter()
        showChapter(listener.getCurrentChapter())
    }

    override fun hide() {
        chapterBinding.root.setGone()
        binding.root.setGone()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == null) return
        // While dragging, only the popup follows the thumb. getOrNull gives a null chapter, and so
        // a blank title, for a position outside the list.
        if (fromUser) {
            val chapter = listener.getCartoonInfo()?.chapters?.getOrNull(seekBar.progress)
            showChapter(chapter)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar == null) return
        val chapter = listener.getCartoonInfo()?.chapters?.getOrNull(seekBar.progress)
        showChapter(chapter)
        // The real jump happens only here, once per release.
        listener.jumpToChapter(seekBar.progress)
    }

    override fun show() {
        chapterBinding.root.setGone()
        binding.root.setVisible()
        val cartoonInfo = listener.getCartoonInfo()
        if (cartoonInfo != null) {
            // The maximum is the last chapter index, so 10 chapters give the range 0 to 9, and an
            // empty or missing list gives 0. This progress change is not from the user, so no
            // preview opens.
            binding.sbProgress.max = maxOf((cartoonInfo.chapters?.size ?: 0) - 1, 0)
            binding.sbProgress.progress =
                cartoonInfo.chapters?.indexOf(listener.getCurrentChapter()) ?: 0
        }
    }

}
