/*
 * Shows the site results of one merged search and tracks which result is selected, calling the
 * listener when a selection is made through selectItem. updateResults merges newly arrived results
 * into the held merged result. While nothing is selected, it then picks a result automatically by
 * site, by rating or by sort order.
 */
package com.velvera.comic.reader.adapter

import com.velvera.base.adapter.BaseAdapter
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.entity.SearchResult
import com.velvera.comic.entity.Site

abstract class SiteAdapter(
        private val mergedResult: MergedSearchResult?,
        private val listener: OnSiteSelectedListener?
    ) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    private var selectedItem: SearchResult.Item? = null

    fun getSelectedItem() = selectedItem

    private var lastSelectTime = 0L

    fun selectBestItem(){
        if(selectedItem != null) return
        // Results without a site count as zero stars. The list is sorted before the highest-rated
        // item is selected.
        mergedResult?.results?.maxByOrNull { it.site?.star ?: 0 }?.let {
            mergedResult.results?.sort()
            selectItem(it)
        }
    }

    fun selectItemAt(index : Int){
        mergedResult?.results?.elementAtOrNull(index)?.let {
            // Out-of-range indexes and re-selecting the current item are ignored, so the listener
            // is not called again.
            if(it != selectedItem){
                selectItem(it)
            }
        }
    }

    fun recordSelectTime(){
        lastSelectTime = System.currentTimeMillis()
    }

    override fun getItemCount(): Int {
        return mergedResult?.results?.size ?: 0
    }

    fun getMergedResult() = mergedResult

    fun updateResults(results : List<MergedSearchResult>?, site : Site?){
        var newItemCount = 0
        results?.let {
            // Only incoming groups equal to this adapter's merged result are merged. newItemCount
            // sums what addSearchResult returns for each item.
            val oldResults = results.filter { it == mergedResult }
            val items = ArrayList<SearchResult.Item>().apply {
                for(item in oldResults) addAll(item.results.orEmpty())
            }
            newItemCount = items.sumBy {
                mergedResult?.run { addSearchResult(it) } ?: 0
            }
        }

        if (selectedItem == null) {
            if(site != null){
                mergedResult?.results?.sort()
                // selectBySite updates the selection without calling the listener.
                selectBySite(site)
                return
            } else {
                mergedResult?.results?.filter { it.site?.star == 5 }
                        ?.minByOrNull { it.site?.sort ?: 10000 }
                        ?.let {
                            mergedResult.results?.sort()
                            selectItem(it)
                            return
                        }
                // Falls back to the lowest sort value only once 6000 ms have passed since
                // recordSelectTime. Before any call lastSelectTime is 0, so this fallback applies
                // at once.
                if(System.currentTimeMillis() - lastSelectTime >= 6000) {
                    mergedResult?.results?.minByOrNull { it.site?.sort ?: 10000 }?.let {
                        mergedResult.results?.sort()
                        selectItem(it)
                        return
                    }
                }
            }
        }

        if (newItemCount > 0) {
            mergedResult?.results?.sort()
            notifyDataChanged()
        }
    }

    fun selectItem(item: SearchResult.Item){
        setSelectedItem(item)
        listener?.onItemSelected(item)
    }

    fun setSelectedItem(item: SearchResult.Item?){
        selectedItem = item
        notifyDataChanged()
    }

    fun selectBySite(site: Site) {
        setSelectedItem(mergedResult?.results?.find { it.site == site })
    }

    interface OnSiteSelectedListener{
        fun onItemSelected(item: SearchResult.Item)
    }
}
