/*
 * Pairs an app key with the domains its image URLs may come from, plus two built-in defaults.
 */
package com.velvera.base.util

import androidx.annotation.Keep

@Keep
class AppImage {
  /**
   * Matched exactly and case-sensitively by AppImages.
   */
  var app: String? = null
  var domains: List<String>? = null

  companion object {

    fun createZsdsImage(): AppImage {
      val image = AppImage()
      image.app = "zsds"
      image.domains = listOf(
        "res-one.example",
        "res-two.example"
      )
      return image
    }

    fun createBcebosImage(): AppImage {
      val image = AppImage()
      image.app = "36mh"
      image.domains = listOf("cdn.bcebos.com")
      return image
    }
  }
}
