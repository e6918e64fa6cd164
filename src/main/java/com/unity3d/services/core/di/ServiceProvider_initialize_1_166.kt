/*
 * Creates the GetAsyncHeaderBiddingToken use case as a CommonInitAwaitingGetHeaderBiddingToken
 * from five registry entries.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_166(
  private val registry: ServicesRegistry
) : Function0<GetAsyncHeaderBiddingToken> {
  /**
   * The dependencies are passed in constructor order: GetHeaderBiddingToken, SendDiagnosticEvent,
   * GetInitializationState, AwaitInitialization and SessionRepository. Each invoke resolves all
   * five again. A wrongly typed entry throws ClassCastException at its cast before the use case is
   * created.
   */
  override operator fun invoke(): GetAsyncHeaderBiddingToken =
      CommonInitAwaitingGetHeaderBiddingToken(registry.resolveService(ServiceKey("",
      GetHeaderBiddingToken::class)) as GetHeaderBiddingToken,
      registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
      registry.resolveService(ServiceKey("", GetInitializationState::class)) as
      GetInitializationState, registry.resolveService(ServiceKey("",
      AwaitInitialization::class)) as AwaitInitialization, registry.resolveService(ServiceKey("",
      SessionRepository::class)) as SessionRepository)
}
