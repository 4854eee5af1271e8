/*
 * Shows the rank period list in a draggable dialog. newInstance stores the adapter, and
 * initContentView later attaches it to the rvPeriod list.
 */
package com.velvera.third.ui.rank

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.dialog.DragDialog
import com.velvera.third.ui.R

class RankPeriodDialog : DragDialog() {

    /**
     * Set only through newInstance. If it is still null, the list has no adapter.
     */
    private var adapter: RankPeriodAdapter? = null

    override fun getContentLayoutId(): Int {
        return R.layout.third_dialog_choose_rank_period
    }

    override fun initContentView(view: View) {
        view.findViewById<RecyclerView>(R.id.rvPeriod)?.adapter = adapter
    }


    companion object {
        fun newInstance(adapter: RankPeriodAdapter) = RankPeriodDialog().apply {
            this.adapter = adapter
        }
    }
}
