/*
 * Returns a new empty chapter ArrayList on every call.
 */
package com.velvera.comic.reader

import com.velvera.comic.entity.Chapter

internal object EmptyChapterList : () -> ArrayList<Chapter> {
    override fun invoke(): ArrayList<Chapter> = ArrayList()
}
