/*
 * Routes Glide's GlideUrl-to-InputStream loading through the app's own loader factories when Glide
 * builds its registry.
 */
package com.velvera.base.glide

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import app.imageloader.AppImageLoaderFactory
import app.imageloader.UrlImageLoaderFactory
import java.io.InputStream

@GlideModule
@Keep
class ComicGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(GlideUrl::class.java, InputStream::class.java, UrlImageLoaderFactory)
        // Prepend places each factory ahead of those already registered, so AppImageLoaderFactory,
        // added last, is tried before UrlImageLoaderFactory.
        registry.prepend(GlideUrl::class.java, InputStream::class.java, AppImageLoaderFactory)
    }
}
