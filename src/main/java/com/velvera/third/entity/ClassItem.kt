/*
 * Gson-mapped, serializable entry of the kind held in ClassGroup children; count is a nullable
 * Int, so a missing JSON count stays null rather than zero.
 */
package com.velvera.third.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ClassItem : Serializable {
    /**
     * 名称
     */
    @SerializedName("title")
    var title: String? = null

    /**
     * 值
     */
    @SerializedName("value")
    var value: String? = null

    /**
     * 数量
     */
    @SerializedName("count")
    var count: Int? = null

    /**
     * 封面
     */
    @SerializedName("cover")
    var cover: String? = null

    companion object {
        private const val serialVersionUID = -4101772L
    }
}
