/*
 * Callback that gets a class name and a CategoryInfo, and either may be null.
 */
package com.velvera.third.category

import app.book.data.CategoryInfo

interface ItemCallback {
    fun onItemSelected(className: String?, item: CategoryInfo?)
}
