/*
 * Assembles AndroidGetWebViewContainerUseCase from a Context, the AndroidWebViewClient,
 * SendWebViewClientErrorDiagnostics and two named dispatchers.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProvider_initialize_1_163(
  private val registry: ServicesRegistry
) : Function0<AndroidGetWebViewContainerUseCase> {
  /**
   * The two CoroutineDispatcher entries share a class and differ only by name: main_dispatcher
   * comes first, then default_dispatcher. The names, not the types, decide which dispatcher lands
   * in each constructor slot. Swapping the strings would pass each dispatcher in the other's place
   * with no cast error.
   */
  override operator fun invoke(): AndroidGetWebViewContainerUseCase =
      AndroidGetWebViewContainerUseCase(registry.resolveService(ServiceKey("",
      Context::class)) as Context, registry.resolveService(ServiceKey("",
      AndroidWebViewClient::class)) as AndroidWebViewClient,
      registry.resolveService(ServiceKey("", SendWebViewClientErrorDiagnostics::class)) as
      SendWebViewClientErrorDiagnostics, registry.resolveService(ServiceKey("main_dispatcher",
      CoroutineDispatcher::class)) as CoroutineDispatcher,
      registry.resolveService(ServiceKey("default_dispatcher",
      CoroutineDispatcher::class)) as CoroutineDispatcher)
}
