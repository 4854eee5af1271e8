/*
 * Deletes the cache directory and the novel plugin's cache while a loading indicator is shown. It
 * publishes the time of each successful clear through cleared.
 */
package com.velvera.base.cache

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvera.base.core.Modules
import com.velvera.base.util.CacheDirs
import com.velvera.base.util.subscribeMapped
import com.velvera.base.vm.BaseViewModel
import repository.ClearCacheRepository
import rx.Subscriber

class ClearCacheViewModel : BaseViewModel<ClearCacheRepository>() {

    override fun createModel(): ClearCacheRepository {
        return ClearCacheRepository
    }

    val cleared: MutableLiveData<Long> by lazy {
        MutableLiveData<Long>()
    }

    fun clearCache() {
        showLoading()
        subscribeMapped(
            "",
            {
                // A null novelPlugin skips its clear. The returned true is the Boolean the
                // subscriber below takes in onNext.
                FileUtils.delete(CacheDirs.cacheRoot)
                Modules.instance.novelPlugin?.clearCache()
                true
            },
            object : Subscriber<Boolean>() {
                override fun onNext(t: Boolean?) {
                    hideLoading()
                    ToastUtils.showShort("清空缓存成功")
                    cleared.value = System.currentTimeMillis()
                }

                override fun onError(e: Throwable?) {
                    // Hides the loading indicator on failure as well. cleared is not updated here,
                    // so the activity keeps its current fragment.
                    hideLoading()
                    ToastUtils.showShort("清空缓存失败")
                }

                override fun onCompleted() {

                }
            }
        )
    }
}
