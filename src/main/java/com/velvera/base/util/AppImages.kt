/*
 * Holds the app-to-domain table and checks URL hosts against it. The built-in defaults stay until
 * a sync returns a non-empty list.
 */
package com.velvera.base.util

import android.net.Uri
import com.velvera.base.bean.StaticFile
import rx.Observer

object AppImages {
  private var images: List<AppImage> = listOf(
    AppImage.createZsdsImage(),
    AppImage.createBcebosImage()
  )

  @JvmStatic
  fun sync() {
    "".subscribeMapped({
      // A missing file or URL gives null, which leaves the current table unchanged.
      StaticFile.getFileByName("appImage.json")?.url?.let {
        // cached for 30 days (in milliseconds)
        getList(it, AppImage::class.java, 2592000000L)
      }
    }, object : Observer<List<AppImage>?> {
      override fun onNext(t: List<AppImage>?) {
        // An empty or failed result is ignored, so the defaults are never cleared.
        if (!t.isNullOrEmpty()) {
          setImages(t)
        }
      }

      override fun onCompleted() {}

      override fun onError(e: Throwable?) {}
    })
  }

  fun setImages(images: List<AppImage>) {
    this.images = images
  }

  /**
   * The url's host must equal a listed domain, ignoring case; an unknown app returns false.
   */
  fun isAllowedUrl(app: String, url: String): Boolean {
    // If the same app appears in more than one entry, only the first one counts.
    val image = images.firstOrNull { app == it.app }
    // Subdomains do not match: with app "36mh", "img.cdn.bcebos.com" is rejected. A URL with no
    // host gives false.
    return image?.domains?.firstOrNull {
      Uri.parse(url).host.equals(it, true)
    } != null
  }
}
