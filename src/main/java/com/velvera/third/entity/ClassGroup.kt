/*
 * Gson-mapped, serializable group holding a title, a value and an optional list of ClassItem
 * children, which stays null when the JSON omits it.
 */
package com.velvera.third.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ClassGroup : Serializable {
    /**
     * 分组名称
     */
    @SerializedName("title")
    var title: String? = null

    /**
     * 分组值
     */
    @SerializedName("value")
    var value: String? = null

    /**
     * 子项
     */
    @SerializedName("children")
    var children: ArrayList<ClassItem>? = null

    companion object {
        private const val serialVersionUID = -108L
    }
}
