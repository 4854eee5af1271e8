package com.velvera.base.core

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Offers a Dart call to each plugin that handles calls; unanswered calls get notImplemented.
 */
object PluginRouter {

    @JvmField
    val instance = this

    fun handle(call: MethodCall, result: MethodChannel.Result) {
        val plugins = listOf(Modules.novelPlugin, Modules.comicPlugin, Modules.tvPlugin, Modules.adPlugin)
        if (plugins.none { (it as? MethodCallHandler)?.onMethodCall(call, result) == true }) {
            result.notImplemented()
        }
    }
}
