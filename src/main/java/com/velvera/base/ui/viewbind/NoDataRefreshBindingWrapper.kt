package com.velvera.base.ui.viewbind

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velvera.base.ui.databinding.BaseLayoutNoDataRefreshBinding
import com.velvera.base.viewbind.NoDataRefreshBinder

/**
 * Adapts the view binding to NoDataRefreshBinder; each getter returns the same view instance held
 * by the binding on every call.
 */
class NoDataRefreshBindingWrapper(private val binding: BaseLayoutNoDataRefreshBinding) : NoDataRefreshBinder {
    override fun getTitleView(): TextView {
        return binding.tvNoDataRefresh
    }

    override fun getContentView(): View {
        return binding.btnNoDataRefresh
    }

    override fun getIconView(): ImageView {
        return binding.ivNoData
    }

    override fun getDescView(): TextView {
        return binding.tvNoData
    }
}
