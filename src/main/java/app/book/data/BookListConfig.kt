/*
 * Holds a book-list configuration read by Gson, where each JSON key named in @SerializedName fills
 * a map of string keys to string values. A key missing from the JSON leaves its field null.
 */
package app.book.data

import com.google.gson.annotations.SerializedName

class BookListConfig {
    @SerializedName("classList")
    val classList: Map<String, String>? = null

    @SerializedName("rankList")
    val rankList: Map<String, String>? = null
    @SerializedName("rank")
    val rank: Map<String, String>? = null
    @SerializedName("recommendBookList")
    val recommendBookList: Map<String, String>? = null

    @SerializedName("classBookList")
    val classBookList: Map<String, String>? = null
    @SerializedName("rankFilter")
    val rankFilter: Map<String, String>? = null
    @SerializedName("rankBookList")
    val rankBookList: Map<String, String>? = null
    /**
     * No field has a non-null default, so callers must null-check each map before reading it.
     */
    @SerializedName("classBookCondition")
    val classBookCondition: Map<String, String>? = null
}
