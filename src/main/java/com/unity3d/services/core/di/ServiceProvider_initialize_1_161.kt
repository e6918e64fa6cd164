/*
 * Creates an AdPlayerScope on the CoroutineDispatcher named default_dispatcher.
 * ServiceProvider_initialize_1_167 later resolves an AdPlayerScope key and uses the result as a
 * CoroutineScope.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProvider_initialize_1_161(
  private val registry: ServicesRegistry
) : Function0<AdPlayerScope> {
  override operator fun invoke(): AdPlayerScope =
      AdPlayerScope(registry.resolveService(ServiceKey("default_dispatcher",
      CoroutineDispatcher::class)) as CoroutineDispatcher)
}
