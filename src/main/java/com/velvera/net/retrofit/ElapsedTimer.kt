/*
 * Measures wall-clock milliseconds elapsed since the timer was constructed.
 */
package com.velvera.net.retrofit

internal class ElapsedTimer {
    private val startTime = System.currentTimeMillis()

    fun elapsedMillis() = System.currentTimeMillis() - startTime
}
