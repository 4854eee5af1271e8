// Stands in for the absent reader module (io.legado.app): its database, here only the book source store.
package io.legado.app.data

import com.blankj.utilcode.util.Utils
import io.legado.app.data.dao.BookSourceDao
import java.io.File

val appDb by lazy { AppDatabase() }

class AppDatabase {
    val bookSourceDao by lazy { BookSourceDao(File(Utils.getApp().filesDir, "bookSources.json")) }
}
