/*
 * Gson target for a host configuration object; each field stays null when its JSON key is absent.
 */
package com.velvera.net

import com.google.gson.annotations.SerializedName

class HostConfig2 {
    @SerializedName("enable_date")
    val enableDate: Long? = null
    @SerializedName("enable_list")
    val enableList: List<ConfigItem>? = null
    @SerializedName("cache_hours")
    val cacheHours: Int? = null
    @SerializedName("address_list")
    val addressList: List<String>? = null
}
