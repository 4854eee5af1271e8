// Stands in for the absent reader module (io.legado.app): a book source, its urls and its rules.
package io.legado.app.data.entities

import io.legado.app.data.appDb
import java.io.Serializable

class BookSource : Serializable {
    var bookSourceUrl: String = ""
    var bookSourceName: String = ""
    var bookSourceType: Int = 0
    var customOrder: Int = 0
    var recommend: Int = 0
    var star: Int = 0
    var isVip: Int = 0
    var enabled: Boolean = true
    var searchUrl: String? = null
    var ruleSearch: SearchRule? = null
    var ruleBookInfo: BookInfoRule? = null
    var ruleToc: TocRule? = null
    var ruleContent: ContentRule? = null

    class SearchRule(
        var bookList: String? = null, var name: String? = null, var author: String? = null,
        var intro: String? = null, var kind: String? = null, var lastChapter: String? = null,
        var bookUrl: String? = null, var coverUrl: String? = null,
    ) : Serializable

    class BookInfoRule(
        var init: String? = null, var name: String? = null, var author: String? = null,
        var intro: String? = null, var kind: String? = null, var lastChapter: String? = null,
        var coverUrl: String? = null, var tocUrl: String? = null,
    ) : Serializable

    class TocRule(
        var chapterList: String? = null, var chapterName: String? = null,
        var chapterUrl: String? = null, var isVip: String? = null,
    ) : Serializable

    class ContentRule(var content: String? = null) : Serializable

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 2

        fun insert(vararg bookSource: BookSource) = appDb.bookSourceDao.insert(*bookSource)
    }
}
