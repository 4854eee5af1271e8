/*
 * Gson-mapped pair of a selected string and a list of ClassGroup entries, both read-only outside
 * this class.
 */
package app.book.data

import com.google.gson.annotations.SerializedName
import com.velvera.third.entity.ClassGroup

class ClassSelection {
    @SerializedName("selected")
    var selected: String? = null
        private set
    @SerializedName("classes")
    var classes: List<ClassGroup>? = null
        private set
}
