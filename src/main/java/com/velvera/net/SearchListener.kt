/*
 * Callback contract delivering a batch of search results and search-state changes.
 */
package com.velvera.net

import java.util.ArrayList

interface SearchListener<MergedSearchResult>{
    fun onSearchResults(results: ArrayList<MergedSearchResult>)
    fun onStateChanged(searching: SearchState)
}
