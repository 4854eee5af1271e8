/*
 * Gson-mapped result of a code check. The token field maps by its own name, and customerId maps
 * from customer_id.
 */
package com.velvera.app.me.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class VerifyCodeResult {
    var token: String? = null

    @SerializedName("customer_id")
    var customerId: String? = null

}
