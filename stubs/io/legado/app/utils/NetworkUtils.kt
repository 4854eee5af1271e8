// Stands in for the absent reader module (io.legado.app): url helpers.
package io.legado.app.utils

import java.net.URL

object NetworkUtils {
    fun getAbsoluteURL(baseURL: String?, relativePath: String): String {
        if (baseURL.isNullOrEmpty()) return relativePath
        return runCatching { URL(URL(baseURL), relativePath).toString() }.getOrDefault(relativePath)
    }
}
