package com.velvera.base.util

import java.io.File

object CacheDirs {
    fun getCacheSubdir(folder: String): String {
        val root = cacheRoot
        return if (root.isEmpty()) "" else "$root/$folder"
    }

    val cartoonDir: String
        get() = getCacheSubdir("cartoon")

    val cacheRoot: String
        get() {
            var cacheDir: File? = AppContext.context.getExternalFilesDir(null)
            if (cacheDir == null) {
                cacheDir = AppContext.context.filesDir
            }
            return if (cacheDir == null) "" else cacheDir.path + "/cache"
        }
}
