// Stands in for the absent reader module's book-source screen: a plain page with the stored comic source count.
package io.legado.app.ui.book.source.manage

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.data.appDb

class BookSourceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "书源: ${appDb.bookSourceDao.comicCount}" })
    }
}
