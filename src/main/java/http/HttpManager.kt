package http

import android.app.Application
import com.lzy.okgo.cache.CacheMode
import okhttp3.OkHttpClient

/**
 * Global settings of [HttpRequests]: the client, default cache mode, cache time (ms, -1 keeps
 * forever) and how often a failed call is retried.
 */
class HttpManager private constructor() {

    lateinit var application: Application
        private set
    var okHttpClient: OkHttpClient = OkHttpClient()
        private set
    var cacheMode: CacheMode = CacheMode.NO_CACHE
        private set
    var cacheTime: Long = -1L
        private set
    var retryCount: Int = 0
        private set

    fun init(app: Application) = apply { application = app }

    fun setOkHttpClient(client: OkHttpClient) = apply { okHttpClient = client }

    fun setCacheMode(mode: CacheMode) = apply { cacheMode = mode }

    fun setCacheTime(time: Long) = apply { cacheTime = time }

    fun setRetryCount(count: Int) = apply { retryCount = count }

    companion object {
        private val instance = HttpManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
