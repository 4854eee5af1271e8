// Stands in for the absent reader module (io.legado.app): a book as read from a source's info page.
package io.legado.app.data.entities

import java.io.Serializable

class Book(
    var bookUrl: String = "",
    var origin: String = "",
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var latestChapterTitle: String? = null,
    var tocUrl: String = "",
) : Serializable {
    val realAuthor get() = author.replace(Regex("^\\s*作\\s*者[:：\\s]+|\\s+著"), "")
}
