/*
 * Abstract adapter base holding a list of read-time filters and an optional type string.
 */
package com.velvera.comic.collect

import com.velvera.base.adapter.BaseAdapter

abstract class ReadTimeFilterAdapter(
    val data: List<ReadTimeFilter>, val type: String?
) : BaseAdapter<BaseAdapter.BaseViewHolder>()
