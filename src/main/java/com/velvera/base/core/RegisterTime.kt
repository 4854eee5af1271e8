package com.velvera.base.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvera.base.util.ConfigStore

/**
 * Account register time in ms, as sent by Dart ("100002"); 0 until known.
 */
object RegisterTime {

    private const val KEY = "RegisterTime.time"

    private val registerTime by lazy { MutableLiveData(ConfigStore.getLong(KEY, 0L)) }

    @JvmStatic
    fun getRegisterTime(): LiveData<Long> = registerTime

    @JvmStatic
    fun getRegisterTimestamp(): Long = ConfigStore.getLong(KEY, 0L)

    @JvmStatic
    fun record(time: Any?) {
        val millis = (time as? Number)?.toLong() ?: time?.toString()?.toLongOrNull() ?: return
        ConfigStore.saveLong(KEY, millis)
        registerTime.postValue(millis)
    }
}
