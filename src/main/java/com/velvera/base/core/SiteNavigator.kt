package com.velvera.base.core

import java.io.Serializable

/**
 * The novel plugin's pages plus its source handling.
 */
interface SiteNavigator : FragmentProvider {
    val sources: List<String>?
    fun initialize(onFinish: () -> Unit)
    fun openDetail(type: Int, data: Serializable?)
    fun sync()
    fun reset()
    fun clearCache()
    val order: Int?
}
