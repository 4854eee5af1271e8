package com.velvera.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.material.tabs.TabLayout
import com.velvera.base.adapter.BaseAdapter
import com.velvera.net.BaseSearch
import io.flutter.plugin.common.MethodChannel
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

fun View?.setGone() {
    this?.visibility = View.GONE
}

fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.visible() = setVisible()

fun View?.gone() = setGone()

fun View?.invisible() = setInvisible()

val View?.isVisible: Boolean
    get() = this?.visibility == View.VISIBLE

fun ViewGroup.createViewHolder(@LayoutRes layoutId: Int, adapter: BaseAdapter<*>): BaseAdapter.BaseViewHolder =
    BaseAdapter.BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, this, false), adapter)

@JvmName("createViewHolderIn")
fun createViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int, adapter: BaseAdapter<*>) =
    parent.createViewHolder(layoutId, adapter)

/**
 * Shows the dialog unless the activity is gone or has saved its state.
 */
fun showDialogFragment(dialog: DialogFragment?, activity: Activity?) {
    val fm = (activity as? FragmentActivity)?.takeUnless { it.isFinishing }?.supportFragmentManager ?: return
    if (dialog == null || fm.isStateSaved) return
    dialog.show(fm, dialog.javaClass.name)
}

@JvmName("showDialogFragmentIn")
fun DialogFragment.showDialogFragment(activity: Activity?) = showDialogFragment(this, activity)

fun getDimenPx(@DimenRes id: Int): Int = Utils.getApp().resources.getDimensionPixelSize(id)

@JvmName("dimenPx")
fun Int.getDimenPx(): Int = getDimenPx(this)

@ColorInt
fun getColor(@ColorRes id: Int): Int = ColorUtils.getColor(id)

@JvmName("colorOf")
fun Int.getColor(): Int = getColor(this)

fun getStringRes(@StringRes id: Int): String = StringUtils.getString(id)

@JvmName("stringRes")
fun Int.getStringRes(): String = getStringRes(this)

fun TextView.setTextFromRes(@StringRes id: Int?) {
    if (id != null && id != 0) setText(id)
}

@ColorInt
fun getThemeColor(context: Context?, @AttrRes attr: Int): Int {
    val value = TypedValue()
    (context ?: Utils.getApp()).theme.resolveAttribute(attr, value, true)
    return value.data
}

@ColorInt
fun getPrimaryColor(): Int = getThemeColor(ActivityUtils.getTopActivity(), androidx.appcompat.R.attr.colorPrimary)

fun ImageView.loadImage(url: String?, priority: Priority = Priority.NORMAL) {
    Glide.with(this).load(url).priority(priority).into(this)
}

fun ImageView.loadCover(url: String?, title: String?, author: String?) {
    contentDescription = listOfNotNull(title, author).joinToString(" ")
    loadImage(url)
}

fun ImageView.loadTabIcon(url: String?) {
    Glide.with(this).load(url).dontAnimate().into(this)
}

fun Any.logWithTag(tag: String = javaClass.simpleName, message: () -> Any?) {
    LogUtils.dTag(tag, message())
}

/**
 * Maps the receiver on an io thread and delivers the result to [mapSubscriber] on the main thread.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("subscribeMappedOn")
fun <T, R> T.subscribeMapped(mapper: (T) -> R?, mapSubscriber: Observer<in R>): Subscription =
    Observable.just(this)
        .map { mapper(it) as R }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mapSubscriber)

fun <R> subscribeMapped(tag: String?, mappedAction: (String?) -> R?, action: Observer<in R>): Subscription =
    tag.subscribeMapped(mappedAction, action)

fun shareText(content: String) {
    ActivityUtils.startActivity(IntentUtils.getShareTextIntent(content))
}

fun TabLayout.bindTabLayoutWithPager(viewPager: ViewPager, titles: List<String>?) {
    setupWithViewPager(viewPager)
    titles?.forEachIndexed { i, title -> getTabAt(i)?.text = title }
}

@JvmName("bindTabLayoutWithPagerOf")
fun bindTabLayoutWithPager(tabLayout: TabLayout, viewPager: ViewPager, titles: List<String>?) =
    tabLayout.bindTabLayoutWithPager(viewPager, titles)

fun setTransparentStatusBar(activity: Activity) {
    BarUtils.transparentStatusBar(activity)
}

fun isDialerUnavailable(): Boolean = !PhoneUtils.isPhone()

fun String?.getUrlHost(): String? = this?.let { Uri.parse(it).host }

fun getUrlFileName(url: String?): String? = url?.let { Uri.parse(it).lastPathSegment }

/**
 * A typed address gets a scheme when it lacks one; any other text becomes a web search.
 */
fun String.toSearchableUrl(): String {
    val text = trim()
    return when {
        text.contains("://") -> text
        !text.contains(' ') && text.contains('.') -> "http://$text"
        else -> "https://www.baidu.com/s?wd=" + Uri.encode(text)
    }
}

fun removeSpaces(text: String?): String = text?.replace(Regex("\\s"), "").orEmpty()

@JvmName("removeSpacesOf")
fun String?.removeSpaces(): String = removeSpaces(this)

fun String.toUpperCharList(): List<Char> = uppercase().toList()

fun String.filterAlphanumericUpper(): String = filter { it.isLetterOrDigit() }.uppercase()

fun String.filterLettersUpper(): String = filter { it.isLetter() }.uppercase()

fun formatFloat(value: Float, digits: Int): String = String.format("%.${digits}f", value)

@JvmName("formatFloatOf")
fun Float.formatFloat(digits: Int): String = formatFloat(this, digits)

fun formatFileSize(size: Long, precision: Int): String = ConvertUtils.byte2FitMemorySize(size, precision)

fun Long.formatSize(): String = ConvertUtils.byte2FitMemorySize(this)

fun TextView.setHighlightedText(text: String?, chars: List<Char>?) {
    val spannable = SpannableString(text.orEmpty())
    text?.forEachIndexed { i, c ->
        if (chars?.contains(c.uppercaseChar()) == true) {
            spannable.setSpan(ForegroundColorSpan(getPrimaryColor()), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    setText(spannable)
}

inline fun <reified T : Activity> openActivity(activity: Activity?) {
    activity?.startActivity(Intent(activity, T::class.java))
}

fun openUriIfForeground(url: String?) {
    if (url.isNullOrEmpty() || !AppUtils.isAppForeground()) return
    ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun getScreenWidthDp(): Int = ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())

fun getScreenHeightDp(): Int = ConvertUtils.px2dp(ScreenUtils.getScreenHeight().toFloat())

fun <T> arraysEqual(a: Array<T>?, b: Array<T>?): Boolean = a.contentEquals(b)

/**
 * Answer to a search fetch: the search then runs with Dart's reply, or with null when Dart has none.
 */
fun createSearchCallback(search: BaseSearch<*, *>): MethodChannel.Result {
    val run = { reply: Any? -> search.javaClass.getMethod("searchAll", Any::class.java).invoke(search, reply) }
    return object : MethodChannel.Result {
        override fun success(result: Any?) {
            run(result)
        }

        override fun error(code: String?, message: String?, details: Any?) {
            run(null)
        }

        override fun notImplemented() {
            run(null)
        }
    }
}
