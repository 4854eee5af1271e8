/*
 * Supplies the base UI module's default layouts and view holders for the ListViewBinders contract.
 * Each binder property pairs a layout resource with a createViewHolder that attaches the generated
 * view binding to a view and wraps it in a binder type. The view given to createViewHolder must
 * come from that same layout, because the generated bind call looks up that layout's child views
 * by ID and throws if a required one is missing. Two properties expose only a layout ID, for
 * callers that build their own views.
 */
package com.velvera.base.ui.viewbind

import android.view.View
import androidx.annotation.Keep
import com.velvera.base.ui.R
import com.velvera.base.ui.databinding.BaseFragmentBaseStatefulBinding
import com.velvera.base.ui.databinding.BaseLayoutDefaultNoDataBinding
import com.velvera.base.ui.databinding.BaseLayoutDefaultTitleBarBinding
import com.velvera.base.ui.databinding.BaseLayoutItemSearchTypeBinding
import com.velvera.base.ui.databinding.BaseLayoutNoDataRefreshBinding
import com.velvera.base.ui.databinding.BaseLayoutSearchTypePickerBinding
import com.velvera.base.viewbind.ListViewBinders
import com.velvera.base.viewbind.NoDataRefreshBinder
import com.velvera.base.viewbind.RecyclerViewBinder
import com.velvera.base.viewbind.TextItemBinder
import com.velvera.base.viewbind.TextOnlyBinder
import com.velvera.base.viewbind.TitleBarBinder
import com.velvera.base.viewbind.ViewBinder
import com.velvera.base.viewbind.ViewStubBinder

/**
 * Keeps the class and its name through R8/ProGuard shrinking.
 */
@Keep
class BaseViewBinderFactory : ListViewBinders {
    /**
     * The by lazy delegate builds the anonymous ViewBinder on first access, synchronized by
     * default, and returns that same object afterwards. The out projection lets a binder of
     * DefaultTitleBarBinder stand in for the TitleBarBinder type in the interface.
     */
    override val titleBarViewBinder: ViewBinder<out TitleBarBinder> by lazy {
        object : ViewBinder<DefaultTitleBarBinder> {
            override val layout: Int = R.layout.base_layout_default_title_bar
            override fun createViewHolder(view: View): DefaultTitleBarBinder {
                return DefaultTitleBarBinder(BaseLayoutDefaultTitleBarBinding.bind(view))
            }
        }
    }

    override val noDataViewBinder: ViewBinder<out TextItemBinder> by lazy {
        object : ViewBinder<DefaultNoDataBinder> {
            override val layout: Int = R.layout.base_layout_default_no_data
            override fun createViewHolder(view: View): DefaultNoDataBinder {
                return DefaultNoDataBinder(BaseLayoutDefaultNoDataBinding.bind(view))
            }
        }
    }

    override val noDataRefreshViewBinder: ViewBinder<out NoDataRefreshBinder> by lazy {
        object : ViewBinder<DefaultNoDataRefreshBinder> {
            override val layout: Int = R.layout.base_layout_no_data_refresh

            override fun createViewHolder(view: View): DefaultNoDataRefreshBinder {
                return DefaultNoDataRefreshBinder(BaseLayoutNoDataRefreshBinding.bind(view))
            }
        }
    }

    /**
     * This binder's holder is a wrapper around the stateful fragment's binding, typed to the
     * interface as a ViewStubBinder.
     */
    override val baseStatefulViewBinder: ViewBinder<out ViewStubBinder> by lazy {
        object : ViewBinder<BaseStatefulBindingWrapper> {
            override val layout: Int
                get() = R.layout.base_fragment_base_stateful

            override fun createViewHolder(view: View): BaseStatefulBindingWrapper {
                return BaseStatefulBindingWrapper(BaseFragmentBaseStatefulBinding.bind(view))
            }
        }
    }


    /**
     * This is a plain layout ID with no holder factory, read at construction rather than lazily.
     */
    override val recyclerViewLoadingMoreLayout: Int = R.layout.base_layout_default_loading_more

    /**
     * This binder's holder is typed to the interface as a RecyclerViewBinder.
     */
    override val searchTypeViewBinder: ViewBinder<out RecyclerViewBinder> by lazy {
        object : ViewBinder<SearchTypePickerBinder> {
            override val layout: Int
                get() = R.layout.base_layout_search_type_picker

            override fun createViewHolder(view: View): SearchTypePickerBinder {
                return SearchTypePickerBinder(BaseLayoutSearchTypePickerBinding.bind(view))
            }
        }
    }

    override val searchTypeItemViewBinder: ViewBinder<out TextOnlyBinder> by lazy {
        object : ViewBinder<DefaultSearchTypeItemBinder> {
            override val layout: Int
                get() = R.layout.base_layout_item_search_type

            override fun createViewHolder(view: View): DefaultSearchTypeItemBinder {
                return DefaultSearchTypeItemBinder(BaseLayoutItemSearchTypeBinding.bind(view))
            }
        }
    }

    /**
     * The getter returns the same resource constant on every read.
     */
    override val mainChildSubTabLayout: Int
        get() = R.layout.base_layout_main_child_sub_tab
}
