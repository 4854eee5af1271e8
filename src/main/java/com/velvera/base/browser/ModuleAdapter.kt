/*
 * Adapter listing module names; tapping one makes it BrowserViewModel's current module, and
 * assigning a new list refreshes the view.
 */
package com.velvera.base.browser

import com.velvera.base.adapter.BaseAdapter

abstract class ModuleAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {


    private var modules: List<String>? = null


    var data: List<String>?
        get() = modules
        set(value) {
            modules = value
            notifyDataChanged()
        }

    init {
        // Taps at positions outside the list are ignored.
        setOnItemClickListener { _, position ->
            modules?.getOrNull(position)?.let { BrowserViewModel.currentModule.value = it }
        }
    }


    override fun getItemCount(): Int {
        return modules?.size ?: 0
    }

}
