// Stands in for the absent reader module (io.legado.app): book sources kept as a JSON file, keyed by bookSourceUrl.
package io.legado.app.data.dao

import com.blankj.utilcode.util.GsonUtils
import io.legado.app.data.entities.BookSource
import java.io.File

class BookSourceDao(private val file: File) {

    private val sources: LinkedHashMap<String, BookSource> by lazy {
        val list = runCatching {
            GsonUtils.fromJson<List<BookSource>>(file.readText(), GsonUtils.getListType(BookSource::class.java))
        }.getOrNull()
        LinkedHashMap<String, BookSource>().apply { list?.forEach { put(it.bookSourceUrl, it) } }
    }

    val comicCount: Int
        @Synchronized get() = sources.values.count { it.bookSourceType == BookSource.TYPE_IMAGE }

    @Synchronized
    fun getBookSource(key: String): BookSource? = sources[key]

    @Synchronized
    fun insert(vararg bookSource: BookSource) {
        bookSource.forEach { sources[it.bookSourceUrl] = it }
        file.writeText(GsonUtils.toJson(sources.values.toList()))
    }
}
