/*
 * HostConfig.init calls this with the parsed config, or null when the request errors.
 */
package com.velvera.app.me.entity

interface HostConfigCallback {
    fun onResult(config: HostConfig?)
}
