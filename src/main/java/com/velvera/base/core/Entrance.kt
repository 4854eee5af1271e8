/*
 * Holds the entrance state, url, icon and hidden flag, which updateEntrance sets together. It
 * derives hidden from the state, publishes a combined string through a LiveData only when that
 * string changes, then passes the badge and dot flags to Shop.csjPlatform. Url and icon write
 * through to ConfigStore and are reloaded from it lazily when their in-memory value is null.
 */
package com.velvera.base.core

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.JvmStatic

import com.velvera.base.util.ConfigStore

object Entrance {

    @JvmStatic
    fun updateEntrance(showBadge: Boolean, showDot: Boolean, urlHidden: Boolean, state: Int, url: String?, icon: String?) {
        this.state = state
        this.url = url
        this.icon = icon
        // States 1 and 3 keep the passed flag, state 2 follows the badge/dot flags
        this.hidden = when (state) {
            1, 3 -> urlHidden
            2 -> showBadge || showDot
            else -> true
        }
        // Url and icon are read back through their getters, so state 1, url "a", icon "b" and
        // urlHidden false post "1-a-b-false".
        updateLastState("$state-$url-$icon-$hidden")
        Shop.csjPlatform(showBadge, showDot)
    }
    private var lastState: String = ""
    private val entranceStateChanged by lazy { MutableLiveData<String>() }
    fun getEntranceState(): MutableLiveData<String> = entranceStateChanged

    // Posts the new state only when it differs from the last one
    private fun updateLastState(value: String) {
        // lastState starts empty and every posted value contains dashes, so the first update
        // always posts.
        if (lastState != value) {
            lastState = value
            getEntranceState().postValue(value)
        }
    }

    private var state: Int = 0
    private var url: String? = null
        set(value) {
            field = value
            // Url is persisted so it survives restarts; state and hidden are kept only in memory.
            if (value == null) ConfigStore.remove("entranceUrl") else ConfigStore.saveString("entranceUrl", value)
        }
        get() {
            if (field == null) field = ConfigStore.getString("entranceUrl", "")
            return field
        }

    private var icon: String? = null
        set(value) {
            field = value
            if (value == null) ConfigStore.remove("entranceIcon") else ConfigStore.saveString("entranceIcon", value)
        }
        get() {
            if (field == null) field = ConfigStore.getString("entranceIcon", "")
            return field
        }

    fun getState(): Int = state

    fun isHidden(): Boolean = hidden

    private var hidden: Boolean = true

    fun getEntranceUrl(): String? = url

    fun getEntranceIcon(): String? = icon
}
