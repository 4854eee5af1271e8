/*
 * Gives stateful fragments a text loading screen that shows each loadingContent value from the
 * view model in its message view.
 */
package com.velvera.base.fragment

import android.view.View
import android.widget.TextView
import com.velvera.base.R
import com.velvera.base.vm.LoadingViewModel

abstract class LoadingFragment<VM : LoadingViewModel<*>> : BaseStatefulFragment<VM>() {

    private var messageView: TextView? = null

    override fun getLoadingLayoutId(): Int {
        return R.layout.base_default_loading_text
    }

    override fun onLoadingViewInit(view: View?) {
        super.onLoadingViewInit(view)
        // If the view is null or lacks tvLoadingMessage, messageView stays null and later messages
        // are silently dropped.
        messageView = view?.findViewById<TextView>(R.id.tvLoadingMessage)
        viewModel.loadingContent.observe(this) {
            updateMessage(it)
        }
    }

    private fun updateMessage(message: String?) {
        messageView?.text = message
    }

}
