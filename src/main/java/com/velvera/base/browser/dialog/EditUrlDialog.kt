/*
 * A top-anchored dialog lets the user edit a URL taken from the "url" argument. Subclasses build
 * the input through createViews. onViewCreated prefills and selects the text, and the keyboard's
 * Go action calls submitUrl, which hands a non-empty entry to the UrlListener.
 */
package com.velvera.base.browser.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.velvera.base.dialog.BaseDialog

abstract class EditUrlDialog : BaseDialog() {

    interface Views {
        fun getUrlInput(): EditText
    }

    override fun getGravity() = Gravity.TOP

    interface UrlListener {
        fun loadUrl(url: String)
    }

    private var listener: UrlListener? = null

    /**
     * Read from the arguments on first access in onViewCreated; it is null when there are no
     * arguments or no "url" key.
     */
    private val url by lazy { arguments?.getString("url") }

    protected fun setListener(listener: UrlListener?) {
        this.listener = listener
    }

    protected abstract fun createViews(view: View): Views

    override fun onPause() {
        super.onPause()
        hideInput()
    }

    private var views: Views? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        views = createViews(view)
        if (views != null) {
            KeyboardUtils.showSoftInput(views!!.getUrlInput())
            views!!.getUrlInput().setText(url)
            if (views!!.getUrlInput().length() > 0) {
                // Selecting all of the prefilled text means the first keystroke replaces the old
                // URL.
                views!!.getUrlInput().setSelection(0, views!!.getUrlInput().length())
            }
            // Only IME_ACTION_GO is consumed; returning false leaves every other editor action to
            // default handling.
            views!!.getUrlInput().setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    submitUrl()
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    /**
     * Dismisses only when the text is non-empty and a listener is set; if either is missing, the
     * dialog stays open.
     */
    private fun submitUrl() {
        views?.getUrlInput()?.text.toString().let {
            if (it.isNotEmpty()) {
                listener?.run {
                    loadUrl(it)
                    dismiss()
                }
            }
        }
    }
}
