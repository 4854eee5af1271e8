/*
 * Feeds a fixed list of fragments to a ViewPager through the state-saving pager adapter, with only
 * the visible page resumed, and optionally supplies a title for each page.
 */
package com.velvera.base.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velvera.base.util.getStringRes

@Suppress("DEPRECATION")
class FragmentAdapter(
        val fragments: List<Fragment>,
        private val titles: List<String>?,
        fm: FragmentManager
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Converts each title resource id through getStringRes, then delegates to the primary
     * constructor.
     */
    constructor(fm: FragmentManager, fragments: List<Fragment>, titles: List<Int>?) :
            this(fragments, titles?.map(::getStringRes), fm)

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * getOrNull returns no title when titles is null or shorter than fragments.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages are intentionally kept alive; nothing is removed here.
    }
}
