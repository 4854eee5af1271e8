/*
 * App-wide Glide module found through its annotation, with manifest-declared modules skipped.
 */
package com.velvera.app.all

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class WestcoastGlideModule: AppGlideModule() {
     override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
