package com.velvera.base.core

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Handles a Dart call Core does not answer itself; false leaves it to the next handler.
 */
interface MethodCallHandler {
    fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean
}
