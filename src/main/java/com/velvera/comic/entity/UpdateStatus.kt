/*
 * Gson model for a status string; the private setter leaves it filled only by deserialization.
 */
package com.velvera.comic.entity

import com.google.gson.annotations.SerializedName

class UpdateStatus {
    @SerializedName(value = "updateStatus")
    var updateStatus: String? = null
        private set
}
