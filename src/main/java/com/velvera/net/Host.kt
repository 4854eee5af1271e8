/*
 * Matches request host names to fixed Host entries and resolves each entry's domain to an IP
 * address, storing resolved addresses in the "domain_ip" preferences keyed by domain. findHost
 * picks an entry by exact name, then getIp returns the stored address or falls back to defaultIp.
 * resolveHost and getModuleId map fixed names to Modules values.
 */
package com.velvera.net

import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.velvera.base.core.Modules

class Host(val hosts: Array<String>, private val domain: String, private val defaultIp: String) {

    private var resolvedIp: String? = null

    // Resolves the domain once and caches the address; falls back to the cached value, then to defaultIp.
    @WorkerThread
    fun getIp(): String {
        // The lookup runs only while nothing has resolved in this instance, so a failed lookup is
        // retried on every call and a successful one is never repeated.
        if (resolvedIp.isNullOrEmpty()) {
            NetworkUtils.getDomainAddress(domain).let {
                if (it.isNullOrEmpty().not()) {
                    resolvedIp = it
                    sp.put(domain, it)
                }
            }
        }
        // Reads back from preferences rather than resolvedIp, so an address stored by an earlier
        // run is still used when the lookup fails; with nothing stored, tv.service-three.example
        // yields 203.0.113.3.
        return sp.getString(domain).takeIf { it.isNullOrEmpty().not() } ?: defaultIp
    }

    companion object {

        private val spLazy = lazy { SPUtils.getInstance("domain_ip") }

        private val hostsLazy = lazy {
            listOf(
                Host(arrayOf("203.0.113.1", "api.service-one.example"), "api.service-one.example", "203.0.113.1"),
                Host(arrayOf("192.168.3.53"), "192.168.3.53", "192.168.3.53"),
                Host(arrayOf("audit.service-two.example"), "audit.service-two.example", "203.0.113.2"),
                Host(arrayOf("api.service-three.example"), "api.service-three.example", "203.0.113.3"),
                Host(arrayOf("203.0.113.4", "tv.service-one.example"), "tv.service-one.example", "203.0.113.4"),
                Host(arrayOf("tv.service-three.example"), "tv.service-three.example", "203.0.113.3"),
                Host(arrayOf("tv.service-four.example"), "tv.service-four.example", "203.0.113.2"),
                Host(
                    arrayOf("203.0.113.5", "node.service-one.example"),
                    "node.service-one.example",
                    "203.0.113.5"
                )
            )
        }

        private val hostList by hostsLazy

        private val sp by spLazy

        fun findHost(host: String): Host? {
            return hostList.firstOrNull { it.hosts.contains(host) }
        }

        @JvmStatic
        fun getModuleId(host: String): Int? {
            val modules = Modules
            // Branches are checked in order, so if two Modules getters return the same string, the
            // earlier branch wins.
            return when (host) {
                modules.getUrl() -> modules.getOrder()
                modules.getTag() -> modules.getDialogId()
                modules.getTitle() -> modules.getBadgeCount()
                else -> null
            }
        }

        @JvmStatic
        fun resolveHost(host: String): String {
            return when (host) {
                "westcoast.host.novel" -> Modules.getUrl()
                "westcoast.host.comic" -> Modules.getTag()
                "westcoast.host.tv" -> Modules.getTitle()
                else -> host
            }
        }

    }
}
