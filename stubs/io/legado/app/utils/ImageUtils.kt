// Stands in for the absent reader module (io.legado.app): image decoding; the stand-in's sources carry no decode script, so bytes pass as fetched.
package io.legado.app.utils

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource

object ImageUtils {
    fun decode(src: String, bytes: ByteArray, isCover: Boolean, source: BookSource?, book: Book? = null): ByteArray? = bytes
}
