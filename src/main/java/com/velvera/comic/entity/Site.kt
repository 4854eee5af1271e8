/*
 * Wraps a BookSource as a comic site: it exposes the source's URL, name, order and flags, and runs
 * blocking WebBook calls for search, comic details and chapter images. Items from search feed
 * getCartoonInfo, which builds a CartoonInfo with its chapter list. getImages then uses that list
 * to find a chapter's neighbour.
 */
package com.velvera.comic.entity

import io.legado.app.constant.AppPattern
import io.legado.app.data.entities.BookSource
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.NetworkUtils
import java.io.Serializable
import kotlinx.coroutines.runBlocking

class Site(
    val bookSource: BookSource) : Serializable, Comparable<Site> {

    companion object {
        private const val serialVersionUID = 5420047277038636943L
    }

    val domain get () = bookSource.bookSourceUrl

    val recommend get () = bookSource.recommend

    val siteName get () = bookSource.bookSourceName

    val sort get () = bookSource.customOrder

    val star get () = bookSource.star

    val isVip get () = bookSource.isVip

    override fun hashCode(): Int {
        return domain.hashCode()
    }

    /**
     * Only the source URL counts, so two sites wrapping sources with the same URL are equal and
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Site
        if (domain != other.domain) return false
        return true
    }

    override fun compareTo(other: Site): Int {
        // Sorts ascending by custom order: sort 2 against 5 gives -3, so the first site comes
        // first.
        return sort - other.sort
    }

    fun getCartoonInfo(item: SearchResult.Item): CartoonInfo? {
        // Each runBlocking holds the calling thread until its request finishes; book info must
        // come first because the chapter request takes the fetched book.
        val book = runBlocking {
            WebBook.getBookInfo(bookSource, item.book.toBook(), true)
        }
        val chapters = runBlocking {
            WebBook.getChapterList(bookSource, book)
        }.getOrNull() ?: return null

        val cartoonInfo = CartoonInfo(domain, book)
        val chapterList = chapters.map { Chapter(domain, it.title, it.absoluteURL, it) }
        cartoonInfo.chapters = ArrayList(chapterList)
        return cartoonInfo
    }

    fun getImages(cartoonInfo: CartoonInfo?, chapter: Chapter) {
        // VIP chapters and missing info leave the chapter's images untouched.
        if (chapter.isVip || cartoonInfo == null) return

        val list = arrayListOf<String>()
        val book = cartoonInfo.book
        val index = cartoonInfo.chapters?.indexOf(chapter) ?: 0
        val lastUrl = cartoonInfo.chapters?.getOrNull(index - 1)?.url
        // getOrNull gives null past either end, so the last chapter is fetched with no next URL.
        val nextUrl = cartoonInfo.chapters?.getOrNull(index + 1)?.url
        val body = runBlocking {
            WebBook.getContent(bookSource, book, chapter.chapter, nextChapterUrl = nextUrl)
        }
        // Each match's first group is resolved against the chapter URL, turning relative image
        // paths into absolute ones.
        AppPattern.imgPattern.matcher(body).apply {
            while (find()) {
                this.group(1)?.let {
                    list.add(NetworkUtils.getAbsoluteURL(chapter.url, it))
                }
            }
        }
        chapter.images = list
    }

    // The search itself only uses keyword and page; key is not read.
    fun search(key: String? = null, keyword: String = "", page: Int = 1): SearchResult? {
        val searchResult = SearchResult()
        val list = runBlocking {
            WebBook.searchBook(bookSource, keyword, page)
        }

        val items = list.map {
            SearchResult.Item(domain, it)
        }
        // No hits returns null rather than an empty result.
        return if (items.isNotEmpty()) {
            searchResult.items.addAll(items)
            searchResult
        } else {
            null
        }
    }

}
