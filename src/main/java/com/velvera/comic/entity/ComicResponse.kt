/*
 * Gson maps a JSON response onto these classes: an object under "result" and an optional list of
 * items, each with author, title and image strings.
 */
package com.velvera.comic.entity

import com.google.gson.annotations.SerializedName

class ComicResponse {

    @SerializedName("result")
    var result: ComicResult? = null

    @SerializedName("tujian_list")
    val tujianList: List<ComicItem>? = null

    class ComicResult

    class ComicItem {
        @SerializedName("author")
        val author: String? = null

        @SerializedName("title")
        val title: String? = null

        /**
         * The JSON key "img" fills the image property.
         */
        @SerializedName("img")
        val image: String? = null
    }
}
