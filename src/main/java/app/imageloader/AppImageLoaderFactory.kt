/*
 * Gives Glide the one shared AppImageLoader instance. The multiFactory argument is unused, and
 * teardown does nothing because the factory holds no state to release.
 */
package app.imageloader

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.InputStream

object AppImageLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
        return AppImageLoader
    }

    override fun teardown() {

    }

}
