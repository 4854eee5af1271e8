package com.velvera.app.me.common

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.velvera.app.bean.Commonality
import com.velvera.app.me.entity.ShareConfig

/**
 * A process-wide holder for the channel configuration (Commonality) and share configuration. Each
 * is kept in memory and persisted to the disk cache under a prefixed key. Changes made through
 * setCommonality are also published through a LiveData for observers.
 */
object Setting {
    private val channelConfigChanged = lazy {
        MutableLiveData<Commonality>()
    }

    /**
     * Fixed once when the object initializes from the cached config; later setCommonality calls do
     * not recompute it.
     */
    private val proportion: Float
    private fun key(key: String) = "com.west.north.ui.me.common.Setting.$key"

    private var commonality: Commonality? = null
    private var shareConfig: ShareConfig? = null

    /**
     * Runs after the fields above are initialized, so getCommonality can already read the disk
     * cache. Example: proportion "15%" becomes "15", then 15f, then 0.15. A missing or non-numeric
     * value gives 0f.
     */
    init {
        val commonalityInternal = getCommonality()
        val proportionString = commonalityInternal?.proportion?.replace("%", "")
        val proportionTmp = proportionString?.toFloatOrNull()
        proportion =
            if (commonalityInternal != null && commonalityInternal.proportion != null && proportionString != null && proportionTmp != null) {
                proportionTmp / 100
            } else {
                0f
            }
    }

    @JvmStatic
    fun setCommonalityFromJson(json: Any?) {
        // Input that is not a String is ignored. A parse failure is swallowed, which leaves the
        // previous config in place.
        if (json is String) {
            try {
                val fromJson = GsonUtils.fromJson(json, Commonality::class.java)
                setCommonality(fromJson)
            } catch (ignore: Throwable) {

            }
        }
    }

    fun getCommonality(): Commonality? {
        // Only a non-null result is cached in memory, so while the disk holds nothing every call
        // re-reads the cache. A stored value of another type becomes null through the safe cast.
        if (commonality == null) {
            commonality =
                (CacheDiskUtils.getInstance().getSerializable(key("config")) as? Commonality)
        }
        return commonality
    }

    fun getShareConfig(): ShareConfig? {
        if (shareConfig == null) {
            shareConfig =
                (CacheDiskUtils.getInstance().getSerializable(key("shareConfig")) as? ShareConfig)
        }
        return shareConfig
    }

    fun setCommonality(commonality: Commonality?) {
        this.commonality = commonality
        if (commonality == null) {
            CacheDiskUtils.getInstance().remove(key("config"))
        } else {
            CacheDiskUtils.getInstance().put(key("config"), commonality)
        }
        // Setting MutableLiveData.value must happen on the main thread; observers receive null
        // when the config is cleared.
        channelConfigChanged.value.value = commonality
    }

    fun setShareConfig(shareConfig: ShareConfig?) {
        // Unlike setCommonality, this notifies no observers.
        this.shareConfig = shareConfig
        if (shareConfig == null) {
            CacheDiskUtils.getInstance().remove(key("shareConfig"))
        } else {
            CacheDiskUtils.getInstance().put(key("shareConfig"), shareConfig)
        }
    }

    /**
     * 渠道配置修改的观察者模式
     */
    fun getChannelConfigChanged(): MutableLiveData<Commonality> {
        return channelConfigChanged.value
    }
}
