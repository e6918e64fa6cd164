/*
 * Factory for InitializeStateLoadWeb, which needs three registry entries: ISDKDispatchers,
 * InitializeStateNetworkError and HttpClient.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_153(
  private val registry: ServicesRegistry
) : Function0<InitializeStateLoadWeb> {
  /**
   * The network-error state is resolved from the registry rather than built here, so its
   * construction is left to the registry. The arguments follow the constructor's positional order.
   */
  override operator fun invoke(): InitializeStateLoadWeb =
      InitializeStateLoadWeb(registry.resolveService(ServiceKey("",
      ISDKDispatchers::class)) as ISDKDispatchers, registry.resolveService(ServiceKey("",
      InitializeStateNetworkError::class)) as InitializeStateNetworkError,
      registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient)
}
