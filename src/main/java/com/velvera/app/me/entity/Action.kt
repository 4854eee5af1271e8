/*
 * Gson-mapped link entry with a title, url and remote icon name; localIcon is a bundled drawable
 * id marked transient, so serialization skips it.
 */
package com.velvera.app.me.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velvera.app.R

@Keep
class Action {
    @SerializedName("title")
    var title: String? = null
    @SerializedName("url")
    var url: String? = null
    @SerializedName("icon")
    var icon: String? = null
    @Transient
    var localIcon: Int = 0

    companion object {
        const val URL_QQ = "com.west.north.ui.me.entity.Action.URL_QQ"
        /**
         * Built once on first access; its url holds the URL_QQ constant string rather than a web
         * address.
         */
        val QQ by lazy {
            Action().apply {
                localIcon = R.mipmap.qq
                title = "加QQ交流群"
                url = URL_QQ
            }
        }
    }
}
