/*
 * Returns a new empty HashSet of search result items per call.
 */
package com.velvera.comic.reader

import com.velvera.comic.entity.SearchResult

internal object EmptyFailSites : () -> HashSet<SearchResult.Item> {
    override fun invoke(): HashSet<SearchResult.Item> = HashSet()
}
