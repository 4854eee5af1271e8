/*
 * Drives chapter loading for the reader. A chapter request either re-publishes an already loaded
 * chapter or starts a LoadChapterTask, which stays in a list until it reports that it has
 * finished. Tasks report progress through chapterUpdated, and cancelAllTasks unsubscribes every
 * task still tracked.
 */
package com.velvera.comic.reader

import androidx.lifecycle.MutableLiveData
import com.velvera.comic.detail.DetailViewModel
import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.Chapter

open class ReaderViewModel: DetailViewModel(), LoadTaskListener {
    val chapterUpdated: MutableLiveData<Chapter> by lazy { MutableLiveData<Chapter>() }

    private val loadChapterTasks by lazy { ArrayList<LoadChapterTask>() }

    /**
     * Chapters that are already loading are skipped, so repeated requests never start a second
     * task.
     */
    private fun loadChapter(info : CartoonInfo?, chapter: Chapter){
        if(chapter.isSuccess()){
            chapterUpdated.value = chapter
        } else if(!chapter.isLoading()){
            chapter.loading()
            chapterUpdated.value = chapter
            val task  = LoadChapterTask(chapter, this)
            loadChapterTasks.add(task)
            task.load(info)
        }
    }

    fun requestChapter(info : CartoonInfo?, chapter : Chapter){
        loadChapter(info, chapter)
    }

    override fun onTaskUpdated(task: LoadChapterTask) {
        chapterUpdated.value = task.chapter
    }

    override fun onTaskFinished(task: LoadChapterTask) {
        loadChapterTasks.remove(task)
    }

    fun preloadNeighbors(info : CartoonInfo?, chapter : Chapter){
        // Neighbors come from the view model's own chapter list. For index 10 this loads chapters
        // 11 through 14, then chapter 9.
        val chapters = cartoonInfo.value?.chapters ?: return
        val index = chapters.indexOf(chapter)

        for(i in 1 until 5){
            chapters.elementAtOrNull(index + i)?.let { loadChapter(info, it) }
        }
        chapters.elementAtOrNull(index - 1)?.let { loadChapter(info, it) }
    }

    fun cancelAllTasks(){
        loadChapterTasks.forEach {
            // Failures are swallowed so that one task cannot stop the others from being
            // unsubscribed.
            try {
                it.unsubscribe()
            } catch (e : Throwable){
                // cancellation failures are ignored
            }
        }
        loadChapterTasks.clear()
    }
}
