package com.velvera.base.util

import com.blankj.utilcode.util.FileUtils
import com.lzy.okgo.model.Progress
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Where a downloaded body goes: [dir]/[name], replacing an older file.
 */
class FileTarget(private val dir: String?, private val name: String?) {

    @Throws(IOException::class)
    fun resolve(response: Response, onProgress: ((Progress) -> Unit)? = null): File {
        val body = response.body ?: throw IOException("No body")
        val file = File(dir, name.orEmpty())
        if (!FileUtils.createFileByDeleteOldFile(file)) throw IOException("Cannot create $file")
        val total = body.contentLength()
        var done = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var n = input.read(buffer)
                while (n != -1) {
                    output.write(buffer, 0, n)
                    done += n
                    onProgress?.invoke(Progress().apply { currentSize = done; totalSize = total })
                    n = input.read(buffer)
                }
            }
        }
        return file
    }
}
