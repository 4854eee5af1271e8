/*
 * Declares the callback through which a chosen RankCategory is reported.
 */
package com.velvera.third.rank

import app.book.data.RankCategory

interface QueryCallback {

    /**
     * 请求结果
     * @see RankCategory
     */
    fun onRankSelected(category: RankCategory)
}
