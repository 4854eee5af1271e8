/*
 * Gson-filled holder for a single domain string, read-only outside the class.
 */
package com.velvera.net

import com.google.gson.annotations.SerializedName

// 域名
class DomainInfo {
    @SerializedName("domain")
    var domain: String? = null
        private set

}
