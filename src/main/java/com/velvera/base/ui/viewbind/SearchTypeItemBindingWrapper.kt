package com.velvera.base.ui.viewbind

import android.widget.TextView

import com.velvera.base.ui.databinding.BaseLayoutItemSearchTypeBinding
import com.velvera.base.viewbind.TextOnlyBinder

/**
 * Each instance wraps a single row binding and exposes only its name TextView.
 */
class SearchTypeItemBindingWrapper(private val binding: BaseLayoutItemSearchTypeBinding) : TextOnlyBinder {
    override fun getTextView(): TextView {
        return binding.tvSearchTypeName
    }
}
