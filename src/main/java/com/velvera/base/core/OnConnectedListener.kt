/*
 * Single-method listener that is invoked once a connection is established.
 */
package com.velvera.base.core

interface OnConnectedListener {
    fun onConnected()
}
