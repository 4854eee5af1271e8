// Stands in for the absent reader module (io.legado.app): search, info, chapters and content read through a source's rules.
package io.legado.app.model.webBook

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.model.analyzeRule.AnalyzeRule
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.utils.NetworkUtils

object WebBook {

    fun searchBook(bookSource: BookSource, key: String, page: Int? = 1): ArrayList<SearchBook> {
        val url = bookSource.searchUrl ?: return arrayListOf()
        val analyzeUrl = AnalyzeUrl(url, key, page, bookSource = bookSource)
        val rule = bookSource.ruleSearch ?: return arrayListOf()
        val list = AnalyzeRule(analyzeUrl.getStrResponse()).getElements(rule.bookList).mapNotNull {
            val item = AnalyzeRule(it)
            val name = item.getString(rule.name)
            if (name.isNullOrEmpty()) return@mapNotNull null
            SearchBook(
                bookUrl = NetworkUtils.getAbsoluteURL(analyzeUrl.url, item.getString(rule.bookUrl).orEmpty()),
                origin = bookSource.bookSourceUrl,
                name = name,
                author = item.getString(rule.author).orEmpty(),
                kind = item.getString(rule.kind),
                coverUrl = item.getString(rule.coverUrl)?.let { c -> NetworkUtils.getAbsoluteURL(analyzeUrl.url, c) },
                intro = item.getString(rule.intro),
                latestChapterTitle = item.getString(rule.lastChapter),
            )
        }
        return ArrayList(list)
    }

    fun getBookInfo(bookSource: BookSource, book: Book, canReName: Boolean = true): Book {
        val rule = bookSource.ruleBookInfo ?: return book.apply { if (tocUrl.isEmpty()) tocUrl = bookUrl }
        val page = AnalyzeRule(AnalyzeUrl(book.bookUrl, bookSource = bookSource).getStrResponse())
        val info = rule.init?.let { init -> page.getElements(init).firstOrNull()?.let { AnalyzeRule(it) } } ?: page
        info.getString(rule.name)?.takeIf { canReName || book.name.isEmpty() }?.let { book.name = it }
        info.getString(rule.author)?.takeIf { canReName || book.author.isEmpty() }?.let { book.author = it }
        info.getString(rule.kind)?.let { book.kind = it }
        info.getString(rule.intro)?.let { book.intro = it }
        info.getString(rule.lastChapter)?.let { book.latestChapterTitle = it }
        info.getString(rule.coverUrl)?.let { book.coverUrl = NetworkUtils.getAbsoluteURL(book.bookUrl, it) }
        book.tocUrl = info.getString(rule.tocUrl)?.let { NetworkUtils.getAbsoluteURL(book.bookUrl, it) } ?: book.bookUrl
        book.origin = bookSource.bookSourceUrl
        return book
    }

    fun getChapterList(bookSource: BookSource, book: Book): Result<List<BookChapter>> = runCatching {
        val rule = bookSource.ruleToc ?: throw IllegalStateException("no toc rule: ${bookSource.bookSourceUrl}")
        val tocUrl = book.tocUrl.ifEmpty { book.bookUrl }
        AnalyzeRule(AnalyzeUrl(tocUrl, bookSource = bookSource).getStrResponse()).getElements(rule.chapterList)
            .mapIndexed { index, it ->
                val item = AnalyzeRule(it)
                BookChapter(
                    url = item.getString(rule.chapterUrl).orEmpty(),
                    title = item.getString(rule.chapterName).orEmpty(),
                    baseUrl = tocUrl,
                    index = index,
                    isVip = item.getString(rule.isVip).let { v -> !v.isNullOrEmpty() && v != "false" && v != "0" },
                )
            }
    }

    fun getContent(bookSource: BookSource, book: Book, bookChapter: BookChapter, nextChapterUrl: String? = null): String {
        val body = AnalyzeUrl(bookChapter.absoluteURL, bookSource = bookSource).getStrResponse()
        val rule = bookSource.ruleContent?.content ?: return body
        // Plain image urls (e.g. from a JSON list) become <img> tags, as image sources read them.
        return AnalyzeRule(body).getStrings(rule).joinToString("\n") {
            if (it.contains('<')) it else "<img src=\"$it\">"
        }
    }
}
