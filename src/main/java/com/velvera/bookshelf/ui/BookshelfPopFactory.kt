/*
 * Builds the bookshelf menu popup: inflates its layout, fills the list with a BookshelfPopAdapter
 * over the given items, and wraps the view in a focusable PopupWindow sized to its content.
 */
@file:JvmName("BookshelfPopFactory")

package com.velvera.bookshelf.ui

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.util.AppEventDispatcher
import com.velvera.base.util.Theme
import menu.MenuItem

/**
 * 创建弹出窗口
 */
fun createPopup(activity: Activity, data: List<MenuItem>): PopupWindow {
    // Inflated without a parent, so the popup window, not a container, supplies its size.
    val view = LayoutInflater.from(activity)
        .inflate(R.layout.bookshelf_pop, null, false)

    val recyclerView = view.findViewById<RecyclerView>(R.id.rvMenu)
    recyclerView.adapter = BookshelfPopAdapter(data)

    // The card view is handed to AppEventDispatcher only in dark theme.
    if (Theme.isDark())
        AppEventDispatcher.onViewReady(view.findViewById(R.id.cvPop))

    return PopupWindow(
        view,
        WRAP_CONTENT,
        WRAP_CONTENT
    ).apply {
        // 设置动画风格
        animationStyle = R.style.PopupScaleAnimation

        // 设置背景
        setBackgroundDrawable(ColorDrawable())

        // 设置外部可点击
        isOutsideTouchable = true

        // 设置获取焦点
        isFocusable = true

        // 设置可触摸
        isTouchable = true
    }
}
