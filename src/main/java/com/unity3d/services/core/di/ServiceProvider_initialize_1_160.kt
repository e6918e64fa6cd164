/*
 * Constructs AndroidAttribution from three registry entries: the Context, ISDKDispatchers and
 * SessionRepository.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_160(
  private val registry: ServicesRegistry
) : Function0<AndroidAttribution> {
  /**
   * Arguments are matched to the AndroidAttribution constructor by position: Context first, then
   * the dispatchers, then SessionRepository. Each one is resolved anew on every invoke.
   */
  override operator fun invoke(): AndroidAttribution =
      AndroidAttribution(registry.resolveService(ServiceKey("", Context::class)) as Context,
      registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
      registry.resolveService(ServiceKey("",
      SessionRepository::class)) as SessionRepository)
}
