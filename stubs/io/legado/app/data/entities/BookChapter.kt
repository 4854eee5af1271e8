// Stands in for the absent reader module (io.legado.app): one entry of a book's table of contents.
package io.legado.app.data.entities

import io.legado.app.utils.NetworkUtils
import java.io.Serializable

class BookChapter(
    var url: String = "",
    var title: String = "",
    var baseUrl: String = "",
    var index: Int = 0,
    var isVip: Boolean = false,
) : Serializable {
    val absoluteURL: String get() = NetworkUtils.getAbsoluteURL(baseUrl, url)
}
