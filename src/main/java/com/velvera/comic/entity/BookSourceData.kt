/*
 * Gson model that reads the ware_house_list field into a string through Obj2StrAdapter.
 */
package com.velvera.comic.entity

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Keep
class BookSourceData {
    @JsonAdapter(Obj2StrAdapter::class)
    @SerializedName("ware_house_list")
    var sites: String? = null
}
