package com.velvera.comic.entity

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * 默认源
 */
@Keep
class DefaultSource {
    /**
     * 仓库源
     */
    @SerializedName("ware_house_list")
    @JsonAdapter(Obj2StrAdapter::class)
    var sites: String? = null
    /**
     * 更多源
     */
    @SerializedName("yck_list")
    @JsonAdapter(Obj2StrAdapter::class)
    var moreSites: String? = null
}
