/*
 * States a search reports to SearchListener through onStateChanged.
 */
package com.velvera.net

enum class SearchState {
    //搜索中
    ING,
    DISABLE,
    STOP,
    COMPLETE
    //搜索完成
}
