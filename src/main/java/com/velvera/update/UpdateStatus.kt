/*
 * The download states of UpdateActivity: it starts at Default and only applyStatus changes the
 * state.
 */
package com.velvera.update

/**
 * 升级状态
 * 
 * Default-初始状态,Downloading-下载中,Fail-下载失败,Downloaded-下载完成
 */
enum class UpdateStatus {
    Default,
    Downloading,
    Fail,
    Downloaded
}
