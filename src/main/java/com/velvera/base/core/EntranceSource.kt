/*
 * Contract reporting whether an entrance is shown, its url and an optional order.
 */
package com.velvera.base.core

interface EntranceSource {

    fun isShown(): Boolean

    fun getUrl(): String

    fun getOrder(): Int?

}
