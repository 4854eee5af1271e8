/*
 * Gson model of recommended search words; keyword is @Transient, so JSON neither fills nor writes
 * it and callers set it locally.
 */
package com.velvera.comic.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RecommendWord {
    @SerializedName("data")
    var data: List<Word>? = null

    @Transient
    var keyword = ""

    @Keep
    class Word {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("author")
        var author: Int? = null
    }
}
