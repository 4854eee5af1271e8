package com.velvera.base.core

interface StateListener {
    fun onStateChanged(playing: Boolean, animated: Boolean)
}
