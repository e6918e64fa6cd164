/*
 * Pairs a method-channel call with its reply object.
 */
package app.guru.system

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

data class MethodRequest(val call: MethodCall, val result: MethodChannel.Result)
