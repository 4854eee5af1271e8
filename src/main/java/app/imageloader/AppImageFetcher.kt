package app.imageloader

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.model.GlideUrl
import http.HttpManager

/** Fetches the image through the app's own OkHttp client. */
class AppImageFetcher(url: GlideUrl) : OkHttpStreamFetcher(HttpManager.getInstance().okHttpClient, url)
