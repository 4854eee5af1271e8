/*
 * Hands this module's clear-cache fragment to the inherited clear-cache activity through
 * createFragment.
 */
package com.velvera.ui.qm.me.cache

import com.velvera.base.ui.cache.ClearCacheActivity as BaseClearCacheActivity

class ClearCacheActivity : BaseClearCacheActivity() {

  override fun createFragment(): com.velvera.base.cache.ClearCacheFragment {
    return ClearCacheFragment()
  }

}
