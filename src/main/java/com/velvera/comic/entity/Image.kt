/*
 * Represents one comic page image. download() fetches its bytes through AnalyzeUrl on a background
 * subscription, decodes or strips them when needed, writes them to a cache file, then reads only
 * the bitmap bounds to learn its size. Every attempt ends in postEvent(), which clears the
 * downloading flag and posts an ImageEvent on the EventBus. A failed attempt increments
 * retryCount. Identity depends only on the url.
 */
package com.velvera.comic.entity

import android.graphics.BitmapFactory
import com.velvera.base.util.CacheDirs
import com.velvera.base.util.GlideFileUtil
import com.velvera.base.util.removeSpaces
import com.velvera.base.util.subscribeMapped
import io.legado.app.data.entities.Book
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.utils.FileUtils
import io.legado.app.utils.ImageUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class Image(val url: String, val book: Book?, val chapter: Chapter) {
    /**
     * The path is resolved once, on first access, and then kept. If the flat file is absent at
     * that moment, the per-comic path stays chosen even if the flat file appears later.
     */
    private val fileLazy = lazy { resolveFile(chapter.comicName, url) }
    val file by fileLazy
    var retryCount = 0
        private set
    /**
     * True only when both decoded dimensions are positive. While it is true, download() does
     * nothing.
     */
    var sizeKnown = false
        private set
    var scale = 1f
        private set
    var downloading = false
        private set
    private var callback: DownloadCallback? = null
    private var width = 0
    private var height = 0

    companion object {
        val cacheDir = CacheDirs.cartoonDir
        /**
         * Prefers an existing file directly under cacheDir, named by the url hash. Otherwise it
         * returns the path inside the comic's directory, which may not exist yet.
         */
        fun resolveFile(comicName: String?, url: String): File {
            val urlFile = getUrlFile(url)
            if (urlFile.exists()) return urlFile
            return fileFor(comicName, url)
        }

        fun getDirPath(comicName: String?): String {
            return cacheDir + "/" + comicName.removeSpaces()
        }

        fun getUrlFile(url: String): File {
            // String.hashCode can be negative or collide, so two urls with equal hashes share one
            // file.
            return File(cacheDir + "/" + url.hashCode())
        }

        private fun fileFor(comicName: String?, url: String): File {
            return File(getDirPath(comicName) + "/" + url.hashCode())
        }
    }

    private fun setSize(width: Int, height: Int) {
        sizeKnown = width > 0 && height > 0
        this.width = width
        this.height = height
        // Scale is height divided by width. For example, 800x1200 gives 1.5, and a width of 0
        // gives 1.
        this.scale = if (width > 0) (height.toFloat() / width.toFloat()) else 1f
    }


    /**
     * Runs on success and on failure alike. Resetting downloading is what lets a later download()
     * call try again.
     */
    private fun postEvent() {
        if (!sizeKnown) {
            retryCount++
        }
        downloading = false
        EventBus.getDefault().post(ImageEvent(this))
        callback?.onResult(sizeKnown, file)
    }


    private fun loadImageSize() {
        file.subscribeMapped({
            val op = BitmapFactory.Options()
            op.inJustDecodeBounds = true
            // With inJustDecodeBounds, only the header is read. On failure, outWidth and outHeight
            // stay non-positive, so sizeKnown remains false.
            BitmapFactory.decodeFile(file.path, op)
            setSize(op.outWidth, op.outHeight)
            if (sizeKnown)
                // Refreshes the chapter's cached flag only after this image has been measured
                // successfully.
                chapter.cached = chapter.cached()
            sizeKnown
        }, object : rx.Subscriber<Boolean>() {
            override fun onNext(t: Boolean?) {
                postEvent()
            }

            override fun onError(e: Throwable?) {
                postEvent()
            }

            override fun onCompleted() {}
        })

    }

    fun download() {
        // The flag is set before any asynchronous work, so repeated calls during a download are
        // ignored.
        if (!sizeKnown && !downloading) {
            downloading = true
            if (file.exists()) {
                loadImageSize()
            } else {
                "".subscribeMapped({
                    // Anything after "@extra=" is treated as a JSON object with encryption
                    // details, and only the part before it is fetched.
                    val urls = url.split("@extra=")
                    val url0 = urls[0]
                    val bookSource = chapter.site?.bookSource
                    val analyzeUrl = AnalyzeUrl(
                        url0,
                        bookSource = bookSource
                    )
                    val resBody = analyzeUrl.byteArray
                    // c-res images carry extra data that has to be stripped first
                    val bArray = if (url0.startsWith("https://c-res") || url0.startsWith("http://c-res")) {
                        // Any failure while stripping yields null, which moves on to the next
                        // decoding route.
                        runCatching { GlideFileUtil.getRemoveDataByteArray(resBody).readBytes()}.getOrNull()
                    } else null
                    // otherwise try the encryption info after "@extra=", then fall back to the source's decoding
                    val bArray1 = if (bArray != null) {
                        bArray
                    } else if (urls.size > 1) {
                        // A missing key, a non-numeric encrypt_info, or an encrypt_type other than
                        // 1 all produce null. In each case the bytes go to ImageUtils.decode
                        // instead.
                        runCatching {
                            val jo = JSONObject(urls[1])
                            val encryption = jo.getString("encrypt_info")
                            val encryptionType = jo.getInt("encrypt_type")
                            val id = jo.getInt("id")
                            if (encryptionType == 1)
                                GlideFileUtil.getRemoveDataByteArray(id, encryption.toInt(), resBody).readBytes()
                            else null
                        }.getOrNull() ?: ImageUtils.decode(
                            url0,
                            resBody,
                            false,
                            bookSource,
                            book
                        )
                    } else ImageUtils.decode(
                        url0,
                        resBody,
                        false,
                        bookSource,
                        book
                    )
                    // A null result reaches onNext as null, so postEvent records a retry.
                    if (bArray1 != null) {
                        // Writes to the lazily resolved file, and loadImageSize then measures that
                        // same file.
                        FileUtils.createFileIfNotExist(file).writeBytes(bArray1)
                        true
                    } else null
                }, object : rx.Subscriber<Boolean?>() {
                    override fun onNext(t: Boolean?) {
                        if (t == true) {
                            loadImageSize()
                        } else {
                            postEvent()
                        }
                    }

                    // Network or decoding exceptions also finish through postEvent.
                    override fun onError(e: Throwable?) {
                        postEvent()
                    }

                    override fun onCompleted() {}
                })
            }
        }
    }

    class ImageEvent(val image: Image)

    interface DownloadCallback {
        fun onResult(isSuccess: Boolean, file: File)
    }

    /**
     * Two images are equal when their urls match, regardless of book or chapter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Image

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
