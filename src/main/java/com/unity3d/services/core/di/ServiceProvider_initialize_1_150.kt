/*
 * Factory for the InitializeStateCreate step: each invoke resolves ISDKDispatchers from the
 * registry and constructs a new InitializeStateCreate with it.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_150(
  private val registry: ServicesRegistry
) : Function0<InitializeStateCreate> {
  override operator fun invoke(): InitializeStateCreate =
      InitializeStateCreate(registry.resolveService(ServiceKey("",
      ISDKDispatchers::class)) as ISDKDispatchers)
}
