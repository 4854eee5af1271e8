// Stands in for the absent reader module (io.legado.app): its shared patterns.
package io.legado.app.constant

import java.util.regex.Pattern

object AppPattern {
    val imgPattern: Pattern = Pattern.compile("<img[^>]*src=['\"]([^'\"]*)['\"][^>]*>")
}
