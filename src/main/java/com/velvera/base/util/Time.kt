/*
 * Shifts the system clock by the gap between a synced and a local timestamp stored by
 * setTimeOffsets.
 */
package com.velvera.base.util

object Time {
    private var syncedTimestamp = 0L
    private var localTimestamp = 0L
    @JvmStatic
    fun getCurrentTime(): Long {
            // For example, synced 5000 and local 2000 add 3000 ms; before any sync both are 0.
            val delta = syncedTimestamp - localTimestamp
            val currentTime = System.currentTimeMillis() + delta
            logWithTag { "Time.getCurrentTime() = $currentTime" }
            return currentTime
        }

    /**
     * Takes a list of two timestamps whose difference offsets [currentTime].
     */
    fun setTimeOffsets(rsp: Any?) {
        // Non-list input or non-Long items leave the stored values unchanged.
        if (rsp is List<*>) {
            (rsp.getOrNull(0) as? Long)?.let { syncedTimestamp = it }
            (rsp.getOrNull(1) as? Long)?.let { localTimestamp = it }
        }
    }
}
