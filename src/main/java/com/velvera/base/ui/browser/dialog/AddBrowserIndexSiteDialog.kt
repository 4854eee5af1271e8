/*
 * Points the shared add-index-site dialog at this module's layout and wraps that layout's
 * generated binding in a Views holder, so the base dialog reaches the title field, URL field and
 * add button through the holder rather than by looking up ids itself.
 */
package com.velvera.base.ui.browser.dialog

import android.view.View
import android.widget.EditText
import com.velvera.base.browser.dialog.AddBrowserIndexSiteDialog as BaseAddBrowserIndexSiteDialog
import com.velvera.base.ui.R
import com.velvera.base.ui.databinding.BaseLayoutDialogAddBrowserIndexSiteBinding

class AddBrowserIndexSiteDialog : BaseAddBrowserIndexSiteDialog() {

    override fun getLayoutId(): Int {
        return R.layout.base_layout_dialog_add_browser_index_site
    }

    override fun createViews(view: View): Views {
        return AddBrowserIndexSiteHolder(BaseLayoutDialogAddBrowserIndexSiteBinding.bind(view))
    }

    /**
     * The holder keeps the binding and returns the same view objects on every call.
     */
    private class AddBrowserIndexSiteHolder(private val binding: BaseLayoutDialogAddBrowserIndexSiteBinding) :
        Views {
        override fun getTitleInput(): EditText {
            return binding.titleInput
        }

        override fun getUrlInput(): EditText {
            return binding.urlInput
        }

        override fun getConfirmButton(): View {
            return binding.buttonAdd
        }
    }
}
