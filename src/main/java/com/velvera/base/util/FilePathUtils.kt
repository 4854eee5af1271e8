/*
 * Builds paths under the app's files directory, external storage first; an empty string means no
 * base directory was available, so callers get no path.
 */
package com.velvera.base.util

import com.blankj.utilcode.util.PathUtils

fun getFilesDirPath(): String {
    return PathUtils.getFilesPathExternalFirst().run {
        if (isNullOrEmpty()) {
            ""
        } else {
            return@run this
        }
    }
}

fun buildFilePath(folder: String, name: String): String {
    val filesDirPath = getFilesDirPath()
    if (filesDirPath.isEmpty()) {
        return ""
    }
    return "$filesDirPath/$folder/$name"
}
