/*
 * Singleton view model that tracks which modules can be shown and which one is current. update()
 * maps the enabled modules to display names and keeps the config's tabBarFourData entries whose
 * modelName is among them and whose first site has tabs. It then publishes those names to
 * supportModules and resets currentModule when it is missing from that list.
 */
package com.velvera.base.browser

import androidx.lifecycle.MutableLiveData
import com.velvera.base.bean.AppConfig
import com.velvera.base.core.Modules
import com.velvera.base.vm.BaseViewModel
import repository.DefaultRepository

object BrowserViewModel : BaseViewModel<DefaultRepository>() {


    /**
     *  当前模块名称
     */
    val currentModule by lazy {
        MutableLiveData<String>()
    }

    /**
     *  启用模块标签列表
     */
    val supportModules by lazy {
        MutableLiveData<List<String>>()
    }


    override fun createModel(): DefaultRepository {
        return DefaultRepository
    }

    /**
     * 更新数据
     */
    fun update() {
        val enabledModules = Modules.enabledModules.value?.map {
            Modules.getModuleDisplayName(it)
        }
        //  获取应用配置
        val appConfig = AppConfig.instance
        //  获取 tab bar data 四
        val tabBarFourData = appConfig?.tabBarFourData
        //  过滤获取有效模块列表
        val validModules = if (appConfig != null && tabBarFourData != null) {
            // For example, enabled names [A, B] with entries A (first site has tabs), B (first
            // site has no tabs) and C give [A].
            tabBarFourData.mapNotNull { data ->
                if (data.modelName in (enabledModules ?: emptyList())) {
                    if (data.sites?.firstOrNull()?.tabs?.isNotEmpty() == true) {
                        data.modelName
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        } else {
            // A missing config or missing tab data yields null rather than an empty list.
            null
        }
        //  设置启用模块列表
        supportModules.value = validModules
        // With no valid modules currentModule becomes null; with [A] and a current value of "B",
        // it becomes A.
        if (currentModule.value.isNullOrEmpty() || validModules?.contains(currentModule.value) != true) {
            //  当前模块无效时切换为第一个可用模块
            currentModule.value = validModules?.getOrNull(0)
        }
    }


}
