/*
 * Exposes the search type item's TextView through TextOnlyBinder, so item code needs no generated
 * binding class.
 */
package com.velvera.base.ui.viewbind

import android.widget.TextView

import com.velvera.base.ui.databinding.BaseLayoutItemSearchTypeBinding
import com.velvera.base.viewbind.TextOnlyBinder

class DefaultSearchTypeItemBinder(private val binding: BaseLayoutItemSearchTypeBinding) : TextOnlyBinder {
    override val textView: TextView get() {
        return binding.textView
    }
}
