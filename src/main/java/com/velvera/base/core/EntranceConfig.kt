/*
 * Contract supplying an entrance title, visibility and an optional badge count.
 */
package com.velvera.base.core

interface EntranceConfig {

    fun getTitle(): String

    fun isVisible(): Boolean

    fun getBadgeCount(): Int?

}
