/*
 * Gson-mapped category node whose children list nests further nodes into a tree.
 */
package app.book.data

import com.google.gson.annotations.SerializedName

class CategoryInfo {
    @SerializedName("title")
    var title: String? = null
        private set
    @SerializedName("value")
    var value: String? = null
        private set
    @SerializedName("children")
    var children: MutableList<CategoryInfo>? = null
        private set

    /**
     * Equality and hash use only value. Nodes with the same value but different titles or children
     * are equal, and two null values are equal and hash to 0.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CategoryInfo) {
            other.value == value
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
