package com.velvera.base.util

object DeviceId {

    private val wrongIdParts by lazy {
        listOf(
            "1e4a1b03-d1b6-3d8a-974a-826f76e009f4",
            "1e4a1b03d1b63d8a974a826f76e009f4",
            "ai3b99d21a0a702c72b2457a64b4ad89b8"
        )
    }

    private val wrongIds by lazy {
        listOf(
            "1e4a1b03-d1b6-3d8a-974a-826f76e009f4",
            "0",
            "",
            "null",
            "9774d56d682e549c",
            "ai3b99d21a0a702c72b2457a64b4ad89b8"
        )
    }

    @JvmStatic
    fun isWrongId(deviceId: String?): Boolean {
        if (deviceId.isNullOrEmpty()) return true
        if (wrongIds.contains(deviceId)) {
            return true
        } else {
            wrongIdParts.any {
                deviceId.contains(it)
            }.run {
                return this
            }
        }
    }
}
