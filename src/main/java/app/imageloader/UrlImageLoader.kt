/*
 * Lets Glide fetch GlideUrl models through JpegResponseCallback, which strips extra data from the
 * downloaded bytes and serves them as JPEG, for URLs that AppImages.isAllowedUrl accepts under
 * "zsds".
 */
package app.imageloader

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.velvera.base.util.AppImages

import java.io.InputStream

object UrlImageLoader : ModelLoader<GlideUrl, InputStream> {
    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // A new fetcher is built for each load, and size and options have no effect.
        return ModelLoader.LoadData(model, JpegResponseCallback(model))
    }

    override fun handles(model: GlideUrl): Boolean {
        return AppImages.isAllowedUrl("zsds", model.toStringUrl())
    }
}
