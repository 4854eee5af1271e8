/*
 * Keeps a shared in-memory list of server-provided file entries and finds entries by name. sync
 * queues an optional callback and starts a fetch only if none is pending. When the fetch returns a
 * result or fails, syncFinish passes the current list to every queued callback, empties the queue
 * and clears the pending task.
 */
package com.velvera.base.bean

import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.getResponse
import com.velvera.base.util.subscribeMapped
import com.velvera.base.util.logWithTag
import rx.Observer
import rx.Subscription

@Keep
class StaticFile {
    var id: String? = null
    var name: String? = null
        get() = field?.trim()
    var url: String? = null

    companion object {
        /**
         * This stays null until a fetch returns a non-empty list; later empty or failed fetches
         * keep the previous list.
         */
        private var files: List<StaticFile>? = null
        private var task: Subscription? = null
        private val callbacks: MutableList<FileListCallback> by lazy { mutableListOf() }

        @JvmStatic
        fun getFileByName(name: String?): StaticFile? {
            val file = files?.firstOrNull {
                it.name == name
            }
            logWithTag {
                "getFileByName($name) => ${file?.url}"
            }
            return file
        }

        @JvmStatic
        fun sync(callback: FileListCallback?) {
            if (callback != null) {
                callbacks.add(callback)
            }
            // A sync is already running; the callback is notified when it finishes
            if (task != null) return
            task = subscribeMapped("", {
                val url = WebNavigator.buildBaseUrl() + "/app/encryptionStaticJson"
                val type = GsonUtils.getListType(StaticFile::class.java)
                val response = getResponse<List<StaticFile>>(url, type, {
                    WebNavigator.resolveUrl(it)
                })
                response?.data
            }, object : Observer<List<StaticFile>?> {
                override fun onNext(list: List<StaticFile>?) {
                    if (!list.isNullOrEmpty()) {
                        files = list
                    }
                    syncFinish()
                }

                override fun onError(e: Throwable?) {
                    syncFinish()
                }

                override fun onCompleted() {}
            })
        }

        @JvmStatic
        private fun syncFinish() {
            callbacks.forEach {
                it.onFilesLoaded(files)
            }
            // Clearing the queue here means each registered callback is notified only once per
            // sync.
            callbacks.clear()
            task = null
        }
    }
}
