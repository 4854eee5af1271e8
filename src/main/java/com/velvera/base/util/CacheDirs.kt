/*
 * Builds cache folder paths under the app's external files directory, or under its internal files
 * directory when external storage is unavailable, appending "/cache".
 */
package com.velvera.base.util

import java.io.File

object CacheDirs {
    fun getCacheSubdir(folder: String): String {
        val root = cacheRoot
        // An empty root yields an empty path instead of "/folder".
        return if (root.isEmpty()) "" else "$root/$folder"
    }

    val cartoonDir: String
        get() = getCacheSubdir("cartoon")

    val cacheRoot: String
        get() {
            var cacheDir: File? = AppContext.getContext().getExternalFilesDir(null)
            if (cacheDir == null) {
                cacheDir = AppContext.getContext().filesDir
            }
            return if (cacheDir == null) "" else cacheDir.path + "/cache"
        }
}
