/*
 * Gson-mapped item whose only field comes from the "title" key.
 */
package com.velvera.net

import com.google.gson.annotations.SerializedName

class ConfigItem {
    @SerializedName("title")
    val title: String? = null
}
