/*
 * Wraps the registry's IEventSender in a new StoreWebViewEventSender on each invoke.
 * ServiceProvider_initialize_1_158 in turn resolves a StoreWebViewEventSender to build its
 * StoreEventListenerFactory.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.store.StoreWebViewEventSender
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_156(
  private val registry: ServicesRegistry
) : Function0<StoreWebViewEventSender> {
  override operator fun invoke(): StoreWebViewEventSender =
      StoreWebViewEventSender(registry.resolveService(ServiceKey("", IEventSender::class)) as
      IEventSender)
}
