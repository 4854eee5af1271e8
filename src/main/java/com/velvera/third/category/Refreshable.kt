/*
 * Single-method contract for objects that can be told to refresh.
 */
package com.velvera.third.category

interface Refreshable {
    fun refresh()
}
