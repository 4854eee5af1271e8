/*
 * Navigator-backed data module contract covering source loading and refresh, release, and an
 * optional serializable extra and page list.
 */
package com.velvera.base.core

import java.io.Serializable

interface ModuleData : SiteNavigator {
    fun setLoader(provider: () -> Unit)

    fun updateSource()

    fun refresh()

    fun initDefaultSource(onFinish: () -> Unit)

    fun release()

    fun getExtra(): Serializable?

    fun getPages(): MutableList<String>?
}
