/*
 * Navigator extension whose source hooks default to no-ops, so implementers override only what
 * they need.
 */
package com.velvera.base.core

interface SourceController : AppNavigator {

    fun updateSource() {}

    fun initDefaultSource(onFinish: () -> Unit) {}

    fun syncQQSearch() {}

}
