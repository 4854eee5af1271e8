/*
 * A bottom-anchored dialog collects a title and a URL for a new site. Subclasses supply the input
 * views through createViews, and the confirm button passes both values to the registered
 * SiteAddListener and then closes the dialog.
 */
package com.velvera.base.browser.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.velvera.base.dialog.BaseDialog
import com.velvera.base.util.toSearchableUrl

abstract class AddBrowserIndexSiteDialog : BaseDialog() {

    /**
     * Set in onViewCreated; the confirm click handler reads both inputs through it.
     */
    private var views: Views? = null

    interface SiteAddListener {
        fun onConfirm(title: String?, url: String?)
    }

    private var listener: SiteAddListener? = null

    /**
     * Set this before confirm is tapped; with no listener, confirm still dismisses but the values
     * are not passed on.
     */
    fun setListener(listener: SiteAddListener?) {
        this.listener = listener
    }

    interface Views {
        fun getUrlInput(): EditText
        fun getTitleInput(): EditText
        fun getConfirmButton(): View
    }

    override fun getGravity() = Gravity.BOTTOM

    protected abstract fun createViews(view: View): Views

    override fun onPause() {
        super.onPause()
        hideInput()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        views = createViews(view)
        if (views != null) {
            KeyboardUtils.showSoftInput(views!!.getUrlInput())
            views!!.getConfirmButton().setOnClickListener {
                // Both fields must be non-empty; otherwise the tap does nothing and the dialog
                // stays open.
                if (views!!.getUrlInput().length() > 0 && views!!.getTitleInput().length() > 0) {
                    // Only the URL goes through toSearchableUrl; the title is passed exactly as
                    // typed.
                    listener?.onConfirm(
                        views!!.getTitleInput().text.toString(),
                        views!!.getUrlInput().text.toString().toSearchableUrl()
                    )
                    dismiss()
                }
            }
        }
    }
}
