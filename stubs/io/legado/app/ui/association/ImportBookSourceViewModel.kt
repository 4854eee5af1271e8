// Stands in for the absent reader module (io.legado.app): reads one book source from its JSON.
package io.legado.app.ui.association

import com.blankj.utilcode.util.GsonUtils
import io.legado.app.data.entities.BookSource

object ImportBookSourceViewModel {
    fun fromJson(json: String?): BookSource? = runCatching {
        GsonUtils.fromJson(json, BookSource::class.java)
    }.getOrNull()?.takeIf { it.bookSourceUrl.isNotBlank() }
}
