/*
 * Gson-mapped rank category with a title, an id and a list of rankPeriod strings, none writable
 * from outside.
 */
package app.book.data

import com.google.gson.annotations.SerializedName

class RankCategory {
    @SerializedName("title")
    var title: String?=null
        private set
    @SerializedName("rankPeriod")
    var rankPeriod: MutableList<String>?=null
        private set
    @SerializedName("id")
    var id:String?=null
        private set
}
