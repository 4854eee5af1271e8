/*
 * Supplies the inherited clear-cache screen with video, novel and cartoon fragments, each taken
 * from an optional plugin module.
 */
package com.velvera.ui.qm.me.cache

import com.velvera.base.core.Modules
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.ui.cache.ClearCacheFragment as BaseClearCacheFragment

class ClearCacheFragment : BaseClearCacheFragment() {

  override fun createVideoFragment(): BaseFragment<*>? {
    // When Modules.tvPlugin is null, the safe call yields null, which the nullable return type
    // allows.
    return Modules.tvPlugin?.newClearCacheFragment()
  }

  override fun createNovelFragment(): BaseFragment<*>? {
    return Modules.novelPlugin?.newClearCacheFragment()
  }

  override fun createCartoonFragment(): BaseFragment<*>? {
    return Modules.comicPlugin?.newClearCacheFragment()
  }

}
