/*
 * Gson-mapped, serializable title and value pair whose extra field accepts any JSON shape, because
 * Obj2StrAdapter stores it as raw JSON text.
 */
package com.velvera.third.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RecommendExtra : Serializable {
    /**
     * 标题
     */
    @SerializedName("title")
    var title: String? = null

    /**
     * 值
     */
    @SerializedName("value")
    var value: String? = null

    /**
     * 附加信息
     */
    @JsonAdapter(Obj2StrAdapter::class)
    @SerializedName("extra")
    var extra: String? = null

    companion object {
        private const val serialVersionUID = -118L
    }
}
