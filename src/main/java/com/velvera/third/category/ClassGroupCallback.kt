/*
 * Callback that receives the chosen ClassGroup through onGroupSelected.
 */
package com.velvera.third.category

import com.velvera.third.entity.ClassGroup

interface ClassGroupCallback {
    fun onGroupSelected(group: ClassGroup)
}
