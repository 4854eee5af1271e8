/*
 * Gson-mapped share text and group number. It is Serializable with a fixed serialVersionUID, so
 * stored copies stay readable while that constant is unchanged.
 */
package com.velvera.app.me.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class ShareConfig : Serializable {
    @SerializedName("share_content")
    var content: String? = null
    @SerializedName("qq_group")
    var qq: String? = null

    companion object {
        private const val serialVersionUID = -23L
    }
}
