package com.velvera.comic.reader.panel

import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.Chapter

interface ReaderHost {

    fun nextChapter()
    fun previousChapter()

    fun refreshView()
    fun showSettings()
    fun reloadPages()
    fun saveProgress()
    fun getCurrentChapter(): Chapter?
    fun getCartoonInfo(): CartoonInfo?
    fun goToPage(page: Int)
    fun showToolbar()
    fun hideToolbar()
    fun showLoading()
    fun hideLoading()
    fun onChapterLoaded()
    fun setTitle(title: String?)
    fun toggleFullscreen()
    fun onRefresh()
    fun clearCache()
    fun onSourceChanged()
    fun onError()

    fun onBookmarkAdded()


    /**
     * onAttach has no effect.
     */
    object ReaderHostHelper {
        fun onAttach(host: ReaderHost) {
        }

        // Steps to the next chapter and back with a refresh in between, then saves progress and
        // reloads pages.
        fun refreshAll(host: ReaderHost) {
            host.showToolbar()
            host.nextChapter()
            host.refreshView()
            host.previousChapter()
            host.saveProgress()
            host.reloadPages()
        }
    }


}
