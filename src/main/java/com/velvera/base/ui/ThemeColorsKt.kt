@file:JvmName("ThemeColorsKt")

package com.velvera.base.ui

import android.content.Context
import androidx.annotation.ColorInt
import com.velvera.base.util.getThemeColor

/**
 * 获取背景颜色
 * @param context 应用层上下文对象
 * @return 应用层背景颜色
 */
@ColorInt
fun getBackgroundColor(context: Context?): Int {
    // The context is passed through unchanged, so a null context goes straight to getThemeColor.
    return getThemeColor(context, R.attr.qmColorBackground)
}

/**
 * 获取应用 Title 文字颜色
 * @param context 应用层上下文对象
 * @return 应用层 Title 文字颜色
 */
@ColorInt
fun getTitleColor(context: Context?): Int {
    return getThemeColor(context, R.attr.qmColorTitle)
}

/**
 * 获取应用 Subtitle 文字颜色
 * @param context 应用层上下文对象
 * @return 应用层 Subtitle 文字颜色
 */
@ColorInt
fun getSubtitleColor(context: Context?): Int {
    return getThemeColor(context, R.attr.qmColorSubtitle)
}

/**
 * 获取页面背景颜色
 * @param context 应用层上下文对象
 * @return 应用层页面背景颜色
 */
@ColorInt
fun getPageBackgroundColor(context: Context?): Int {
    // Page background has no attribute of its own, so changing qmColorBackground changes both
    // colors.
    return getBackgroundColor(context)
}
