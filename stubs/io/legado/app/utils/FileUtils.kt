// Stands in for the absent reader module (io.legado.app): file helpers.
package io.legado.app.utils

import java.io.File

object FileUtils {
    fun createFileIfNotExist(file: File): File {
        file.parentFile?.mkdirs()
        if (!file.exists()) file.createNewFile()
        return file
    }
}
