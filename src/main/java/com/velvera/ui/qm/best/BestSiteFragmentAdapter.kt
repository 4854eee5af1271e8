/*
 * Builds the page for each tab from its dataType and then its type. "thirdApi" tabs use library
 * fragments chosen by number, "webView" tabs get BestTabFragment with parentId, and every other
 * case returns null.
 */
package com.velvera.ui.qm.best

import androidx.fragment.app.FragmentManager
import com.velvera.base.bean.TabBarData
import com.velvera.base.fragment.BaseFragment
import com.velvera.third.entity.RecommendExtra
import com.velvera.third.ui.category.LazyAllCategoryFragment
import com.velvera.third.ui.category.LazyCategoryFragment
import com.velvera.third.ui.rank.LazyRankTabFragment
import com.velvera.third.ui.recommend.LazyRecommendFragment

class BestSiteFragmentAdapter(
  private val parentId: String,
  fm: FragmentManager,
  site: TabBarData.Site?
) : com.velvera.app.best.BestSiteFragmentAdapter(fm, site) {
  override fun createFragment(tab: TabBarData.Tab): BaseFragment<*>? {
    var fragment: BaseFragment<*>? = null
    // The literal comes first, so a null dataType simply fails to match.
    if ("thirdApi" == tab.dataType) {
      //第三方库
      when (tab.type) {
        1 -> fragment = LazyRecommendFragment(tab)
        // Types 5, 2 and 3 each pass tab.url through a new RecommendExtra. Type 5 also passes
        // tab.value.
        5 -> {
          val extra = RecommendExtra()
          extra.value = tab.url
          fragment = LazyRankTabFragment(extra, tab.value)
        }
        2 -> {
          val extra = RecommendExtra()
          extra.value = tab.url
          fragment = LazyCategoryFragment(extra)
        }
        3 -> {
          val extra = RecommendExtra()
          extra.value = tab.url
          fragment = LazyAllCategoryFragment(extra, null, null)
        }
        else -> {}
      }
    } else if ("webView" == tab.dataType) {
      fragment = BestTabFragment(parentId, tab)
    }
    // This is null for a thirdApi tab of an unlisted type, such as 4, and for any other dataType.
    return fragment
  }
}
