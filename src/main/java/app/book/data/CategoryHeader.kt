/*
 * Gson-mapped category header title and id, read-only outside this class.
 */
package app.book.data

import com.google.gson.annotations.SerializedName

class CategoryHeader {
    @SerializedName("title")
    var title: String? = null
        private set
    @SerializedName("id")
    var id: String? = null
        private set
}
