// Stands in for the absent reader module (io.legado.app): one search hit of a source.
package io.legado.app.data.entities

import java.io.Serializable

class SearchBook(
    var bookUrl: String = "",
    var origin: String = "",
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var latestChapterTitle: String? = null,
) : Serializable {
    fun toBook() = Book(bookUrl, origin, name, author, kind, coverUrl, intro, latestChapterTitle)
}
