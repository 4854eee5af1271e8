/*
 * Gson model pairing the "period" headers with the "rank" categories, each possibly null.
 */
package app.book.data

import com.google.gson.annotations.SerializedName

class BookRankGroup {
    @SerializedName("period")
    val periods: List<CategoryHeader>? = null

    @SerializedName("rank")
    val ranks: List<RankCategory>? = null
}
