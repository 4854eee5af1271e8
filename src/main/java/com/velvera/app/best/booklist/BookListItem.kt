package com.velvera.app.best.booklist

class BookListItem {
    var name: String? = null

    // Selection state is not serialized with the item
    @Transient
    var isSelected: Boolean = false

    var description:String? = null

    /**
     * This changes only this item and does not call the select-all callback.
     */
    fun toggleSelected() {
        isSelected = !isSelected
    }
}
