/*
 * URL loading contract that extends the edit dialog's URL listener with a request hook.
 */
package com.velvera.base.browser

import com.velvera.base.browser.dialog.EditUrlDialog

interface UrlLoader : EditUrlDialog.UrlListener {


    fun onUrlRequested()
}
