/*
 * Shared list-screen layouts: some entries are raw layout resource ids, the rest are ViewBinders;
 * out variance lets an implementation return binders for any subtype of each holder interface.
 */
package com.velvera.base.viewbind

interface ListViewBinders {
    val recyclerViewLoadingMoreLayout: Int

    val searchTypeViewBinder: ViewBinder<out RecyclerViewBinder>

    val searchTypeItemViewBinder: ViewBinder<out TextOnlyBinder>

    val baseStatefulViewBinder: ViewBinder<out ViewStubBinder>

    val mainChildSubTabLayout: Int

    val noDataViewBinder: ViewBinder<out TextItemBinder>
    val titleBarViewBinder: ViewBinder<out TitleBarBinder>

    val noDataRefreshViewBinder: ViewBinder<out NoDataRefreshBinder>
}
