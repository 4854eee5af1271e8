/*
 * Receives the stored file list once a sync attempt ends, successfully or not.
 */
package com.velvera.base.bean

interface FileListCallback {
    fun onFilesLoaded(files: List<StaticFile>?)
}
