package com.velvera.base.cache

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvera.base.core.Modules
import com.velvera.base.util.CacheDirs
import com.velvera.base.util.subscribeMapped
import com.velvera.base.vm.BaseViewModel
import repository.ClearCacheRepository
import rx.o0ud5ud2ud2ud6ud3Oud5ud4ud6ud3ud50ud5Oud3oud4oud4o_2

class ClearCacheViewModel : BaseViewModel<ClearCacheRepository>() {

    override fun getRepository(): ClearCacheRepository {
        return ClearCacheRepository
    }

    val cleared: MutableLiveData<Long> by lazy {
        MutableLiveData<Long>()
    }

    /**
     * Deletes the cache root and lets the novel plugin, when present, clear its own cache.
     */
    fun clearCache() {
        showLoading()
        subscribeMapped(
            "",
            {
                FileUtils.delete(CacheDirs.cacheRoot)
                Modules.instance.novelPlugin?.clearCache()
                true
            },
            object : o0ud5ud2ud2ud6ud3Oud5ud4ud6ud3ud50ud5Oud3oud4oud4o_2<Boolean>() {
                override fun onNext(t: Boolean?) {
                    hideLoading()
                    ToastUtils.showShort("清空缓存成功")
                    // The timestamp only serves as a change signal. Observers react to the
                    // emission, not the number.
                    cleared.value = System.currentTimeMillis()
                }

                // Loading is hidden on both outcomes so the indicator never stays up. cleared is
                // not emitted on failure.
                override fun onError(e: Throwable?) {
                    hideLoading()
                    ToastUtils.showShort("清空缓存失败")
                }

                override fun onCompleted() {

                }
            }
        )
    }
}
