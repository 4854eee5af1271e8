package app.imageloader

import com.bumptech.glide.load.model.GlideUrl
import fetcher.HttpStreamFetcher
import http.HttpManager

/** Fetches the image through the app's own OkHttp client. */
class AppImageFetcher(url: GlideUrl) : HttpStreamFetcher(HttpManager.getInstance().okHttpClient, url)
