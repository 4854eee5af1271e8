/*
 * Callback contract for receiving an application config change whose new value may be null.
 */
package com.velvera.base.bean

interface AppConfigListener {


    /**
     * 监听配置改变
     */
    fun onConfigChanged(newConfig: AppConfig?)
}
