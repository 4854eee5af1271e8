/*
 * Gson-mapped, Java-serializable book record that subclasses can extend; similarity is transient,
 * so neither Gson nor Java serialization carries it.
 */
package com.velvera.third.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseBook : Serializable {
    /**
     * 作者
     */
    @SerializedName("author")
    var author: String? = null

    /**
     * 封面
     */
    @SerializedName("cover")
    var cover: String? = null

    /**
     * 简介
     */
    @SerializedName("desc")
    var desc: String? = null

    /**
     * 状态
     */
    @SerializedName("finish")
    var finish: String? = null

    /**
     * 模块
     */
    @SerializedName("module")
    var module: String? = null

    /**
     * 书名
     */
    @SerializedName("title")
    var title: String? = null

    /**
     * 相似度
     */
    @Transient
    var similarity = 0f
    /**
     * Joins title and author with an underscore, and a null prints as the text null, so title A
     * with no author gives A_null.
     */
    fun key(): String {
        return "$title" + "_" + author
    }

    companion object {
        private const val serialVersionUID = -64L
    }
}
