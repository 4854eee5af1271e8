/*
 * A dialog takes a keyword and starts a search in one of three plugins from Modules, chosen by the
 * "module" argument. Subclasses supply the views through createViews, and onViewCreated prefills
 * the input and wires both buttons. The keyboard is shown in onResume and hidden in onPause, so it
 * reappears whenever the dialog returns to the foreground.
 */
package com.velvera.base.browser.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.velvera.base.R
import com.velvera.base.core.Modules
import com.velvera.base.dialog.BaseDialog
import com.velvera.base.util.getDimenPx

abstract class SearchDialog : BaseDialog() {
    override fun getHorizontalMargin() = getDimenPx(R.dimen.dp40)

    interface SearchViews {
        fun getKeywordInput(): EditText
        fun getSearchButton(): View
        fun getCancelButton(): View
        fun getTitleView(): TextView
    }

    private var views: SearchViews? = null
    private val keyword by lazy { arguments?.getString("keyword") }
    /**
     * Falls back to "小说" when the arguments are null or lack the key; that value, and any
     * unrecognised one, goes to novelPlugin.
     */
    private val module by lazy { arguments?.getString("module", "小说") ?: "小说" }

    protected abstract fun createViews(view: View): SearchViews

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        views = createViews(view)
        if (views != null) {
            // Only this module changes the title; the others keep whatever title the subclass
            // layout sets.
            if (module == "影视") {
                views!!.getTitleView().text = "搜索免费影视资源"
            }
            views!!.getKeywordInput().setText(keyword)
            views!!.getCancelButton().setOnClickListener {
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, without throwing.
                dismissAllowingStateLoss()
            }
            views!!.getSearchButton().setOnClickListener {
                // An empty keyword ignores the tap and keeps the dialog open.
                if (views!!.getKeywordInput().text.isNotEmpty()) {
                    // The keyword is capped at 20 characters; for example, a 25-character entry
                    // sends only its first 20.
                    val text = views!!.getKeywordInput().text.toString().take(20)
                    // If the chosen plugin is null, no search runs, but the dialog is still
                    // dismissed.
                    when (module) {
                        "漫画" -> {
                            Modules.comicPlugin?.search(5, text)
                        }
                        "影视" -> {
                            Modules.tvPlugin?.search(5, text)
                        }
                        else -> {
                            Modules.novelPlugin?.search(5, text)
                        }
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onPause() {
        // Hides the keyboard through the activity and through BaseDialog's hideInput before the
        // dialog pauses.
        activity?.let { KeyboardUtils.hideSoftInput(it) }
        hideInput()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        views?.getKeywordInput()?.let {
            KeyboardUtils.showSoftInput(it)
        }
    }
}
