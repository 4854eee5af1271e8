/*
 * Holds update metadata that Gson maps from the JSON keys in SerializedName. It is Serializable so
 * UpdateActivity can receive it as the "updateInfo" intent extra, and Keep preserves the fields
 * for reflective access.
 */
package com.velvera.update

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 更新信息
 *
 */
@Keep
class UpdateInfo : Serializable {

    @SerializedName("version")
    var version: String? = null

    // 用户可见的版本名称
    @SerializedName("versionName")
    var versionName: String? = null

    @SerializedName("versionCode")
    var versionCode: String? = null

    // 更新的文件大小
    @SerializedName("size")
    var size: String? = null

    // 是否隐藏关闭的icon (0=否,1=是)
    @SerializedName("status")
    var status: Int? = null

    /**
     * When this is 1, UpdateActivity always hides the close button and offers launch if
     * packageName is installed.
     */
    @SerializedName("is_update_package")
    var changePackage: Int? = null

    // url
    @SerializedName("url")
    var url: String? = null

    // 包名
    @SerializedName("package_name")
    var packageName: String? = null

    // 更新的描述信息;
    @SerializedName("desc")
    var desc: String? = null

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable across builds.
         */
        private const val serialVersionUID: Long = -25810L
    }
}
