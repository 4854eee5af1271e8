/*
 * Supplies the search dialog's layout, its view holder and a horizontal margin to the shared base
 * dialog. newInstance packs the keyword and module into the arguments under "keyword" and
 * "module". createViews binds the given view and wraps it in a SearchViews holder that maps the
 * input, confirm, cancel and title views from the binding.
 */
package com.velvera.base.ui.browser.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velvera.base.browser.dialog.SearchDialog as BaseSearchDialog
import com.velvera.base.ui.R
import com.velvera.base.ui.databinding.BaseLayoutDialogSearchBinding
import com.velvera.base.util.getDimenPx

/**
 * 搜索弹窗
 */
class SearchDialog : BaseSearchDialog() {

    companion object {
        fun newInstance(keyword: String, module: String): SearchDialog {
            val argus = Bundle()
            argus.putString("keyword", keyword)
            argus.putString("module", module)

            val dialog = SearchDialog()
            dialog.arguments = argus
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.base_layout_dialog_search
    }

    override fun createViews(view: View): SearchViews {
        val binding: BaseLayoutDialogSearchBinding = BaseLayoutDialogSearchBinding.bind(view)
        return SearchHolder(binding)
    }

    /**
     * The margin is the dp40 dimension resource turned into a pixel size by getDimenPx.
     */
    override fun getHorizontalMargin(): Int {
        return getDimenPx(R.dimen.dp40)
    }

    private class SearchHolder(private val binding: BaseLayoutDialogSearchBinding) : SearchViews {
        override fun getKeywordInput(): EditText {
            return binding.etInput
        }

        override fun getSearchButton(): View {
            return binding.tvOk
        }

        override fun getCancelButton(): View {
            return binding.tvCancel
        }

        override fun getTitleView(): TextView {
            return binding.tvTitle
        }
    }

}
