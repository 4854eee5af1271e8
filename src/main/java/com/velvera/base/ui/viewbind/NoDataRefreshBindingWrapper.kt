/*
 * Adapts the no-data-with-refresh layout binding to NoDataRefreshBinder, giving callers its icon,
 * description, title text and refresh control through the interface alone.
 */
package com.velvera.base.ui.viewbind

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velvera.base.ui.databinding.BaseLayoutNoDataRefreshBinding
import com.velvera.base.viewbind.NoDataRefreshBinder

class DefaultNoDataRefreshBinder(private val binding: BaseLayoutNoDataRefreshBinding) : NoDataRefreshBinder {
    override val titleView: TextView get() {
        return binding.refreshText
    }

    /**
     * contentView hands out the refresh button, typed only as View.
     */
    override val contentView: View get() {
        return binding.refreshButton
    }

    override val iconView: ImageView get() {
        return binding.noDataImage
    }

    override val descView: TextView get() {
        return binding.noDataText
    }
}
