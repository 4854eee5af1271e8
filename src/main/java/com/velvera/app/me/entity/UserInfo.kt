/*
 * Gson-mapped user record. childNum stays 0 when the JSON omits child_num, and the other fields
 * stay null.
 */
package com.velvera.app.me.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UserInfo {
    @SerializedName("child_num")
    var childNum: Int = 0
    @SerializedName("reward_text")
    var reward: String? = null
    @SerializedName("id")
    var id: String? = null
}
