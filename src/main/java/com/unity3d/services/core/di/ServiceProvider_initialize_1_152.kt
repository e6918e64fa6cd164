/*
 * Factory for the InitializeStateLoadCache step: each invoke resolves ISDKDispatchers from the
 * registry and constructs a new InitializeStateLoadCache with it.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_152(
  private val registry: ServicesRegistry
) : Function0<InitializeStateLoadCache> {
  override operator fun invoke(): InitializeStateLoadCache =
      InitializeStateLoadCache(registry.resolveService(ServiceKey("",
      ISDKDispatchers::class)) as ISDKDispatchers)
}
