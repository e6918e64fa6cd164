/*
 * Supplies AwaitInitialization as a CommonAwaitInitialization built on the registry's
 * SessionRepository. ServiceProvider_initialize_1_166 resolves an AwaitInitialization entry when
 * building its header bidding token use case.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_165(
  private val registry: ServicesRegistry
) : Function0<AwaitInitialization> {
  override operator fun invoke(): AwaitInitialization =
      CommonAwaitInitialization(registry.resolveService(ServiceKey("",
      SessionRepository::class)) as SessionRepository)
}
