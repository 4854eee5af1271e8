/*
 * Exposes the search type picker's RecyclerView through RecyclerViewBinder, so shared code reaches
 * the list without referencing the generated binding class.
 */
package com.velvera.base.ui.viewbind

import androidx.recyclerview.widget.RecyclerView

import com.velvera.base.ui.databinding.BaseLayoutSearchTypePickerBinding
import com.velvera.base.viewbind.RecyclerViewBinder

class SearchTypePickerBinder(private val binding: BaseLayoutSearchTypePickerBinding) : RecyclerViewBinder {
    override val recyclerView: RecyclerView get() {
        return binding.searchTypeList
    }
}
