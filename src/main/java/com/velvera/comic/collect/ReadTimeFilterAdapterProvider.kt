/*
 * Narrows a recycler holder so that its adapter must be a read-time filter adapter.
 */
package com.velvera.comic.collect

import com.velvera.bookshelf.RecyclerHolder

interface ReadTimeFilterAdapterProvider : RecyclerHolder {
    override val adapter: ReadTimeFilterAdapter
}
