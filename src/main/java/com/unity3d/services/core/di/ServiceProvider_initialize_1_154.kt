/*
 * Factory for the InitializeStateReset step: each invoke resolves ISDKDispatchers from the
 * registry and constructs a new InitializeStateReset with it.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateReset
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_154(
  private val registry: ServicesRegistry
) : Function0<InitializeStateReset> {
  override operator fun invoke(): InitializeStateReset =
      InitializeStateReset(registry.resolveService(ServiceKey("",
      ISDKDispatchers::class)) as ISDKDispatchers)
}
