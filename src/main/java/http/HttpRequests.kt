package http

import android.os.Handler
import android.os.Looper
import callback.AbsCallback
import com.blankj.utilcode.util.CacheDiskUtils
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import result.CallResult
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

object HttpRequests {
    @JvmStatic
    fun get(url: String?) = HttpRequest(url, "GET")

    @JvmStatic
    fun post(url: String?) = HttpRequest(url, "POST")

    @JvmStatic
    fun download(url: String?) = HttpRequest(url, "GET")
}

/**
 * One request. With [CacheMode.REQUEST_FAILED_READ_CACHE] a good body is also kept in the
 * "static" disk cache, which callers read when the network fails.
 */
class HttpRequest(private val url: String?, private val method: String) {

    private val manager = HttpManager.getInstance()
    private val headers = Headers.Builder()
    private val params = LinkedHashMap<String, String>()
    private var body: RequestBody? = null
    private var cacheMode = manager.cacheMode

    fun headers(name: String, value: String) = apply { headers.set(name, value) }

    fun params(map: Map<String, String>) = apply { params.putAll(map) }

    fun upString(text: String, type: MediaType?) = apply { body = text.toRequestBody(type) }

    fun cacheMode(mode: CacheMode) = apply { cacheMode = mode }

    private fun newCall(): Call {
        HttpHeaders.getUserAgent()?.let { headers.set("User-Agent", it) }
        val requestBody = if (method == "GET") null else body ?: FormBody.Builder().apply {
            params.forEach { (k, v) -> add(k, v) }
        }.build()
        // A GET carries its params in the URL's query; other methods send them as the form body.
        val target = if (method == "GET" && params.isNotEmpty()) url.orEmpty().toHttpUrl().newBuilder().apply {
            params.forEach { (k, v) -> addQueryParameter(k, v) }
        }.build().toString() else url.orEmpty()
        val request = Request.Builder().url(target).headers(headers.build()).method(method, requestBody).build()
        return manager.okHttpClient.newCall(request)
    }

    @Throws(IOException::class)
    fun execute(): Response {
        var tries = 0
        while (true) {
            try {
                return keepInCache(newCall().execute())
            } catch (e: IOException) {
                if (++tries > manager.retryCount) throw e
            }
        }
    }

    private fun keepInCache(response: Response): Response {
        if (cacheMode != CacheMode.REQUEST_FAILED_READ_CACHE || !response.isSuccessful) return response
        val type = response.body?.contentType()
        val text = response.body?.string().orEmpty()
        val seconds = if (manager.cacheTime > 0) (manager.cacheTime / 1000).toInt().coerceAtLeast(1) else -1
        CacheDiskUtils.getInstance("static").put(url.orEmpty(), text, seconds)
        return response.newBuilder().body(text.toResponseBody(type)).build()
    }

    /**
     * Runs the call off the main thread; the callback hears the result on the main thread.
     */
    fun <T> execute(callback: AbsCallback<T>) {
        val main = Handler(Looper.getMainLooper())
        newCall().enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post {
                    callback.onError(CallResult.failure(false, call, null, e))
                    callback.onFinish()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val result: CallResult<T> = try {
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    CallResult.success(true, callback.convert(keepInCache(response)) { p -> main.post { callback.onDownloadProgress(p) } }, call, response)
                } catch (e: Exception) {
                    CallResult.failure(false, call, response, e)
                } finally {
                    response.close()
                }
                main.post {
                    if (result.throwable() == null) callback.onSuccess(result) else callback.onError(result)
                    callback.onFinish()
                }
            }
        })
    }
}
