/*
 * Factory for the InitializeStateError step: each invoke resolves ISDKDispatchers from the
 * registry and constructs a new InitializeStateError with it.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateError
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_151(
  private val registry: ServicesRegistry
) : Function0<InitializeStateError> {
  override operator fun invoke(): InitializeStateError =
      InitializeStateError(registry.resolveService(ServiceKey("",
      ISDKDispatchers::class)) as ISDKDispatchers)
}
