/*
 * Sums reading seconds between start and stop calls, persisting the total and the last report
 * moment in ConfigStore. Each stop adds elapsed seconds and may report the total through Request;
 * stop without start adds nothing.
 */
package com.velvera.net

import com.velvera.base.util.ConfigStore

object ReadTimeTracker {
    private var startTime = 0L
    private var readTime: Long = ConfigStore.getLong("ReadTime.readTime", 0)
    private var reportTime: Long = ConfigStore.getLong("ReadTime.reportTime", 0)

    @JvmStatic
    fun start() {
       startTime = System.currentTimeMillis()
    }

    private fun reportIfDue() {
        if (readTime > 0) {
            val now = System.currentTimeMillis()
            // 如果已到达时间两小时，则上报
            if (now - reportTime >= 7200000) {
                // Snapshot, so seconds added while the request is in flight survive the later
                // subtraction.
                val reported = readTime
                // Stamped before sending, so a failed report still waits another two hours.
                setReportTime(now)
                // Only a report the server accepted takes its seconds off; a failed one keeps them.
                Request.reportReadTime(reported) { setReadTime(readTime - reported) }
            }
        }
    }

    private fun setReportTime(l: Long) {
        reportTime = l
        ConfigStore.saveLong("ReadTime.reportTime", l);
    }

    private fun setReadTime(l: Long) {
        if (l >= 0) {
            readTime = l
            ConfigStore.saveLong("ReadTime.readTime", l);
            reportIfDue()
        }
    }

    @JvmStatic
    fun stop() {
        if (startTime > 0) {
            setReadTime(readTime + ((System.currentTimeMillis() - startTime) / 1000))
            startTime = 0
        }
    }
}
