/*
 * Callbacks a chapter load task uses to report progress and completion.
 */
package com.velvera.comic.reader

interface LoadTaskListener {
    fun onTaskUpdated(task: LoadChapterTask)
    fun onTaskFinished(task: LoadChapterTask)
}
