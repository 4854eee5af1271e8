/*
 * Top bar of the reader that connects its back, web, URL, more and chapter-refresh controls to the
 * ReaderHost. It implements EditUrlDialog.UrlListener, so a URL returned by the edit dialog
 * arrives in loadUrl and is passed on to the host. The More popup gets the marquee text and two
 * actions: one reloads pages through MenuCallback, the other hides the menu. hide and onDetach do
 * nothing.
 */
package com.velvera.comic.ui.reader

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.velvera.base.browser.dialog.EditUrlDialog
import com.velvera.base.ui.databinding.BaseLayoutReaderTopBarBinding
import com.velvera.base.util.showDialogFragment
import com.velvera.comic.reader.panel.PanelBase
import com.velvera.comic.reader.panel.ReaderHost
import popup.showMorePopup

class TopBar(
    val binding: BaseLayoutReaderTopBarBinding,
    private val listener: ReaderHost,
    private val callback: MenuCallback,
) : PanelBase(binding.root), EditUrlDialog.UrlListener {
    init {
        binding.apply {
            ivBack.setOnClickListener {
                listener.onClose()
            }
            btnWeb.setOnClickListener {
                // getCurrentChapter may return null, in which case a null url is passed to
                // loadUrl.
                val url = listener.getCurrentChapter()?.url
                listener.loadUrl(url)
            }
            tvUrl.setOnClickListener {
                // this@TopBar is needed because inside apply, this is the binding; the dialog
                // opens on the top activity, prefilled with the marquee text.
                com.velvera.base.ui.browser.dialog.EditUrlDialog.newInstance(this@TopBar, MarqueeLayoutText.text.toString())
                    .showDialogFragment(ActivityUtils.getTopActivity())
            }
            btnMore.setOnClickListener {
                showMoreMenu(it)
            }
            btnRefreshChapter.setOnClickListener{
                listener.onChapterReload()
            }
        }
    }

    override fun hide() {
    }

    override fun loadUrl(url: String) {
        listener.loadUrl(url)
    }

    fun onDetach(){
    }

    fun showMoreMenu(anchor: View) {
        // Passes null for both middle arguments; the first lambda reloads pages and the second
        // hides the menu.
        showMorePopup(
            anchor,
            binding.MarqueeLayoutText.text.toString(),
            null,
            null,
            {
                // 刷新正文
                callback.reloadPages()
            }, {
                listener.hideMenu()
            })
    }

    /**
     * Supplied by the owner to refresh the page content when the popup asks for it.
     */
    interface MenuCallback{
        fun reloadPages()
    }
}
