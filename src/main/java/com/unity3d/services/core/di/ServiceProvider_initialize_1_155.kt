/*
 * Builds a StoreMonitor around the StoreExceptionHandler resolved from the registry.
 * ServiceProvider_initialize_1_157 is the factory in this package whose invoke returns a
 * GatewayStoreExceptionHandler of that type.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_155(
  private val registry: ServicesRegistry
) : Function0<StoreMonitor> {
  override operator fun invoke(): StoreMonitor =
      StoreMonitor(registry.resolveService(ServiceKey("", StoreExceptionHandler::class)) as
      StoreExceptionHandler)
}
