// Stands in for the absent reader module (io.legado.app): fills a source url's {{key}}/{{page}} and fetches it.
package io.legado.app.model.analyzeRule

import io.legado.app.data.entities.BookSource
import io.legado.app.utils.NetworkUtils
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class AnalyzeUrl(
    mUrl: String,
    key: String? = null,
    page: Int? = null,
    baseUrl: String? = null,
    bookSource: BookSource? = null,
) {
    val url: String = NetworkUtils.getAbsoluteURL(
        baseUrl ?: bookSource?.bookSourceUrl,
        mUrl.replace("{{key}}", URLEncoder.encode(key.orEmpty(), "UTF-8")).replace("{{page}}", "${page ?: 1}")
    )

    val byteArray: ByteArray get() = fetch { it.bytes() }

    fun getStrResponse(): String = fetch { it.string() }

    private fun <T> fetch(read: (okhttp3.ResponseBody) -> T): T =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} $url")
            read(response.body!!)
        }

    companion object {
        private val client by lazy {
            OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
        }
    }
}
