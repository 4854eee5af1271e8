// Stands in for the absent reader module's callback into the host app.
package io.legado.app

interface ReaderCallback {
    val projectConfigName: String
    val themeColor: String?
    val sourceType: List<Int?>
}
