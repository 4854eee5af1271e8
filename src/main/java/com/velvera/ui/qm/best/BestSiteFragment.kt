/*
 * Supplies the book-page layout to a shared site fragment. The base class calls createSiteViews
 * with the inflated view, and it wraps a view binding so that each SiteViews getter returns a
 * bound view or a radio-button id. tabAdapter returns a single adapter that is built from
 * parentId, the child fragment manager and site the first time it is read. startActivity turns an
 * activity name string into a launch.
 */
package com.velvera.ui.qm.best

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.velvera.base.bean.TabBarData
import com.velvera.base.widget.DisableScrollViewPager
import com.velvera.ui.qm.R
import com.velvera.ui.qm.best.booklist.CollectActivity
import com.velvera.ui.qm.databinding.FragmentBookBinding

class BestSiteFragment : com.velvera.app.best.BestSiteFragment {

  /**
   * The no-argument constructor lets Android recreate the fragment, which it does without
   * arguments.
   */
  constructor()

  constructor(
    parentId: String,
    site: TabBarData.Site
  ) : super(parentId, site)

  /**
   * Each getter reads the binding made once in createSiteViews, so repeated calls return the same
   * view objects.
   */
  private class BindingViews(private val binding: FragmentBookBinding) :
    com.velvera.app.best.BestSiteFragment.SiteViews {

    override val tabLayout: TabLayout get() {
      return binding.tabLayout
    }

    override val buttonView: View get() {
      return binding.button
    }

    override val radioGroup: RadioGroup get() {
      return binding.rgGender
    }

    override val indicatorView: View get() {
      return binding.topBar
    }

    override val firstRadioId: Int get() {
      return R.id.rbMan
    }

    override val viewPager: DisableScrollViewPager get() {
      return binding.viewPager
    }

    override val secondRadioId: Int get() {
      return R.id.rbWoman
    }

    override val titleView: TextView get() {
      return binding.buttonText
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_book
  }

  override val tabAdapter: com.velvera.app.best.BestSiteFragmentAdapter get() {
    return adapter
  }

  override fun createSiteViews(view: View): com.velvera.app.best.BestSiteFragment.SiteViews {
    return BindingViews(FragmentBookBinding.bind(view))
  }

  /**
   * Only the one listed name starts an activity. Any other string does nothing.
   */
  override fun startActivity(activity: String) {
    when (activity) {
      "com.velvera.reader.best.booklist.CollectActivity" -> ActivityUtils.startActivity(
        CollectActivity::class.java
      )
    }
  }

  /**
   * Because this is lazy, the adapter is created on the first tabAdapter read and reused after
   * that.
   */
  private val adapter by lazy { BestSiteFragmentAdapter(parentId, childFragmentManager, site) }
}
