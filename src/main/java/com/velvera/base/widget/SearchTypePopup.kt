/*
 * Shows a drop-down list of search categories under an anchor view and passes the picked category
 * to the matching plugin's search. show builds the list with getSearchTypes, fills a RecyclerView
 * through the view binder and keeps the window in the shared popupWindow field. When a label is
 * picked, the adapter calls onTypeSelected, which finishes the host Activity, dismisses and clears
 * that window, then starts the plugin search.
 */
package com.velvera.base.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.velvera.base.R
import com.velvera.base.adapter.SearchTypeAdapter
import com.velvera.base.core.Modules
import com.velvera.base.util.getDimenPx
import com.velvera.base.viewbind.ViewBinders
import kotlin.jvm.JvmStatic

object SearchTypePopup : SearchTypeAdapter.OnTypeSelectedListener {

    private var popupWindow: PopupWindow? = null

    @JvmStatic
    fun getSearchTypes(currentType: String): ArrayList<String> {

        // Starts from all three labels. Each Modules flag that is true drops one label, and the
        // caller's current type is dropped last, so the result can be empty.
        val types = arrayListOf("小说", "漫画", "影视")
        val modules = Modules.instance
        if (modules.isShown()) {
            types.remove("小说")
        }
        if (modules.isDismissible()) {
            types.remove("漫画")
        }
        if (modules.isVisible()) {
            types.remove("影视")
        }
        types.remove(currentType)
        return types
    }

    fun show(anchor: View, currentType: String) {
        val adapter = SearchTypeAdapter(getSearchTypes(currentType), this)
        // With nothing to choose, no window is built and popupWindow keeps its earlier value.
        if (adapter.data.isEmpty()) {
            return
        }
        val layout =
            LayoutInflater.from(anchor.context)
                .inflate(ViewBinders.getInstance().searchTypeViewBinder.layout,
                    null,
                    false)
        val searchTypeViewBinder = ViewBinders.getInstance().searchTypeViewBinder
        searchTypeViewBinder.createViewHolder(layout).recyclerView.adapter = adapter
        // Height fits all items plus padding, capped at dp200
        val height =
            (adapter.itemCount * getDimenPx(R.dimen.dp40) + getDimenPx(R.dimen.dp16))
                .coerceAtMost(getDimenPx(R.dimen.dp200))
        // With two items the height is 2×dp40+dp16, which is dp96 in pixels and under the cap.
        val window = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, height)
        window.run {
            // Outside touch and focus are enabled together, and the window is drawn dp25 to the
            // left of the anchor's left edge.
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = true
            isFocusable = true
            isTouchable = true
            showAsDropDown(anchor, -getDimenPx(R.dimen.dp25), 0)
        }
        popupWindow = window
    }

    override fun onTypeSelected(context: Context, type: String?) {
        (context as? Activity)?.finish()
        popupWindow?.dismiss()
        popupWindow = null
        // A null or unmatched label still closes the popup and finishes the Activity, but runs no
        // search.
        type?.let {
            when (it) {
                "小说" -> {
                    Modules.instance.novelPlugin?.search(6, "")
                }
                "漫画" -> {
                    Modules.instance.comicPlugin?.search(6, "")
                }
                "影视" -> {
                    Modules.instance.tvPlugin?.search(6, "")
                }
            }
        }
    }
}
