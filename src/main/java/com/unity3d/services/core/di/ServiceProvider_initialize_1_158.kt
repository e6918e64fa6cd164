/*
 * Produces a StoreEventListenerFactory from the StoreWebViewEventSender in the registry, the type
 * that ServiceProvider_initialize_1_156 constructs. A registry entry of any other type fails the
 * cast with ClassCastException.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_158(
  private val registry: ServicesRegistry
) : Function0<StoreEventListenerFactory> {
  override operator fun invoke(): StoreEventListenerFactory =
      StoreEventListenerFactory(registry.resolveService(ServiceKey("", StoreWebViewEventSender::class))
      as StoreWebViewEventSender)
}
