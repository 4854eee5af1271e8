/*
 * Abstract adapter base for the end screen that caps its list at four items until showAll is
 * turned on.
 */
package com.velvera.comic.end

import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.reader.adapter.SiteAdapter

abstract class EndSiteItemAdapter(
    result: MergedSearchResult?,
    listener: SiteAdapter.OnSiteSelectedListener?,
) : SiteAdapter(
    result, listener
) {
    /**
     * Setting this does not refresh the list by itself, so callers must notify the adapter
     * afterwards.
     */
    var showAll = false

    // Shows at most four items until showAll is set.
    override fun getItemCount(): Int {
        return if (showAll) super.getItemCount() else Math.min(4, super.getItemCount())
    }
}
