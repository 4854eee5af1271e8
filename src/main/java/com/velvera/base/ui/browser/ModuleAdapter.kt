/*
 * Lists module entries as text items and marks the entry equal to BrowserViewModel.currentModule's
 * value as selected and bold.
 */
package com.velvera.base.ui.browser

import android.graphics.Typeface
import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.browser.BrowserViewModel
import com.velvera.base.ui.R
import com.velvera.base.util.createViewHolder
import kotlin.collections.getOrNull

public class ModuleAdapter : com.velvera.base.browser.ModuleAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
        return createViewHolder(parent, R.layout.base_layout_item_main_browser_module, this)
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // Each data item is used directly as the label text and as the value compared against the
        // current module.
        data?.getOrNull(position)?.run {
            holder.bindItemClick()
            holder.getTextView(R.id.tvName).apply {
                text = this@run
                // 高亮当前选中的模块
                if (this@run == BrowserViewModel.currentModule.value) {
                    isSelected = true
                    typeface = Typeface.DEFAULT_BOLD
                } else {
                    // Both properties are reset here because holders are reused, and a holder
                    // bound earlier to the current module would otherwise stay bold.
                    isSelected = false
                    typeface = Typeface.DEFAULT
                }
            }
        }
    }
}
