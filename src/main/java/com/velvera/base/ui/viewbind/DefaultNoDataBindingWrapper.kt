/*
 * Exposes the no-data layout's root, itself a TextView, as the TextItemBinder text view.
 */
package com.velvera.base.ui.viewbind

import android.widget.TextView

import com.velvera.base.ui.databinding.BaseLayoutDefaultNoDataBinding
import com.velvera.base.viewbind.TextItemBinder

class DefaultNoDataBinder(private val binding: BaseLayoutDefaultNoDataBinding) : TextItemBinder {
    override val textView: TextView get() {
        return binding.root
    }
}
