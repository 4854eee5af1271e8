/*
 * Gson model for one recommendation section, holding a view type, title, more value, list of
 * books, extra value and app string. Any field whose key is missing from the JSON stays null.
 */
package app.book.data

import com.google.gson.annotations.SerializedName
import com.velvera.third.entity.BaseBook
import com.velvera.third.entity.RecommendExtra

class RecommendSection {
    @SerializedName("viewType")
    val viewType: Int? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("more")
    val more: String? = null

    @SerializedName(value = "list")
    val books: List<BaseBook>? = null

    @SerializedName(value = "value")
    val extra: RecommendExtra? = null

    @SerializedName("app")
    val app: String? = null

    companion object
}
