/*
 * Shows a list of search-type strings in a RecyclerView and reports which one the user taps. Each
 * row is inflated from the searchTypeItemViewBinder layout, gets its string as text, and calls
 * bindItemClick. The base adapter's item-click callback then hands the tapped string to the
 * listener.
 */
package com.velvera.base.adapter

import android.content.Context
import android.view.ViewGroup
import com.velvera.base.util.createViewHolder
import com.velvera.base.viewbind.ViewBinders

class SearchTypeAdapter(val data: List<String>, private val listener: OnTypeSelectedListener) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    init {
        // getOrNull passes null to the listener if the position is outside data.
        setOnItemClickListener { view, position ->
            listener.onTypeSelected(view.context, data.getOrNull(position))
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val item = data[position]
        viewHolder.bindItemClick()

        ViewBinders.getInstance().searchTypeItemViewBinder.bind(viewHolder.itemView).textView.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return parent.createViewHolder(ViewBinders.getInstance().searchTypeItemViewBinder.layout, this)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface OnTypeSelectedListener {
        fun onTypeSelected(context: Context, type: String?)
    }

}
