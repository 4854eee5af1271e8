package com.velvera.comic.api

import com.blankj.utilcode.util.SPUtils
import com.velvera.base.net.ResultSubscriber
import com.velvera.base.util.subscribeMapped
import com.velvera.comic.entity.BookSourceData
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.association.ImportBookSourceViewModel
import org.json.JSONArray
import rx.observers.Observers
import rx.schedulers.Schedulers

/**
 * Pulls the comic sources newer than the stored versions (encryptionCWHLC, encryptionCWHAL) into
 * the source store; a version is stored once its sources are saved.
 */
object UpdateSource {

    private val prefs get() = SPUtils.getInstance("UpdateSource")

    fun getSourceVersion() = prefs.getInt("sourceVersion", 0)

    fun getSecondarySourceVersion() = prefs.getInt("secondarySourceVersion", 0)

    fun updateSource() {
        CartoonModel.fetchSourceData().subscribeOn(Schedulers.io())
            .subscribe(VersionSubscriber("sourceVersion", getSourceVersion() + 1))
        CartoonModel.fetchSecondarySourceData()
            .subscribe(VersionSubscriber("secondarySourceVersion", getSecondarySourceVersion() + 1))
    }

    private class VersionSubscriber(val key: String, val version: Int) : ResultSubscriber<BookSourceData>() {
        override fun onSuccess(data: BookSourceData?) {
            data?.sites.subscribeMapped({ sites ->
                val array = runCatching { JSONArray(sites) }.getOrNull()
                val sources = (0 until (array?.length() ?: 0)).mapNotNull {
                    ImportBookSourceViewModel.fromJson(array?.optString(it))
                }
                if (sources.isNotEmpty()) {
                    BookSource.insert(*sources.toTypedArray())
                    prefs.put(key, version)
                }
            }, Observers.empty())
        }

        override fun onFailure(e: Throwable?) {
        }
    }
}
