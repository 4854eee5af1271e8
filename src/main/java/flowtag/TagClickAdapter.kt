package flowtag

import android.view.View
import com.zhy.view.flowlayout.TagAdapter

/** A tag's click: the tag view and its text. */
fun interface TagClickListener<T> {
    fun onTagClick(view: View, t: T?)
}

/** The listener of tags that do nothing when clicked. */
val emptyTagListener = TagClickListener<Any?> { _, _ -> }

/** Tag adapter that hands each tag's click to [listener]. */
abstract class TagClickAdapter<T>(datas: List<T>?, val listener: TagClickListener<in T>) : TagAdapter<T>(datas)
