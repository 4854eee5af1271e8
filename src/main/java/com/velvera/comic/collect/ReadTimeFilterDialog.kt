/*
 * Shows a dropdown popup of read-time filters for a collection fragment. show() turns the
 * presenter's add icon to 90 degrees, then runs groupByReadTime on the fragment's books through
 * subscribeMapped. On a non-empty result, it asks the presenter for an adapter provider and wraps
 * that provider's root in a PopupWindow anchored under the icon. Tapping an item with a positive
 * count applies that filter and dismisses the popup. Empty data, an error, a dismiss or a
 * selection each turn the icon back to 270 degrees.
 */
package com.velvera.comic.collect

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import com.velvera.base.util.subscribeMapped
import rx.Subscriber

/**
 * 合集筛选 - dialog 弹出列表.
 */
class ReadTimeFilterDialog(
    val fragment: CartoonCollectionFragment,
) {
    /**
     * Stays null until filters arrive, and each successful show() replaces it so the click
     * listener dismisses the current popup.
     */
    private var popupWindow: PopupWindow? = null
    private fun collapseArrow() {
        fragment.binding?.presenter?.addIcon?.rotation = 270f
    }

    fun show() {
        val presenter = fragment.binding?.presenter ?: return
        presenter.addIcon.rotation = 90f
        subscribeMapped(
            "",
            mappedAction = {
                fragment.books.groupByReadTime()
            },
            action = object : Subscriber<List<ReadTimeFilter>?>() {
                override fun onNext(data: List<ReadTimeFilter>?) {
                    // With no filters to list, no popup is built and only the arrow is reset.
                    if (data.isNullOrEmpty()) {
                        collapseArrow()
                        return
                    }
                    val adapterProvider = presenter.createAdapter(
                        data,
                        if (fragment.keyword.isNullOrEmpty()) {
                            fragment.category
                        } else {
                            ""
                        },
                    ).apply {
                        adapter.setOnItemClickListener { _, position ->
                            data.getOrNull(position)?.let {
                                // Items with a zero or negative count ignore the tap, so the popup
                                // stays open.
                                if (it.count > 0) {
                                    fragment.applyFilter(it)
                                    popupWindow?.dismiss()
                                    collapseArrow()
                                }
                            }
                        }
                        recyclerView.adapter = adapter
                    }
                    popupWindow = PopupWindow(
                        adapterProvider.root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        adapterProvider.height,
                    ).apply {
                        setOnDismissListener {
                            collapseArrow()
                        }
                        // A background drawable together with outside-touchable lets a tap outside
                        // the popup close it, which triggers the dismiss listener.
                        setBackgroundDrawable(ColorDrawable())
                        isOutsideTouchable = true
                        isFocusable = true
                        isTouchable = true
                        showAsDropDown(presenter.addIcon, 0, 0)
                    }
                }

                override fun onError(e: Throwable?) {
                    collapseArrow()
                }

                override fun onCompleted() {}
            },
        )
    }
}
