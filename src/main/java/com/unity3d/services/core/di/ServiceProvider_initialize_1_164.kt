/*
 * Builds the Load use case as an AndroidLoad from eight registry entries: the default dispatcher,
 * two request builders, a request policy, gateway response handling, the session, the gateway
 * client and the ad repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProvider_initialize_1_164(
  private val registry: ServicesRegistry
) : Function0<Load> {
  /**
   * The GetRequestPolicy comes from the key named ad_req and the dispatcher from
   * default_dispatcher. The remaining six keys carry an empty name. Arguments are passed by
   * position, so their order must track the AndroidLoad constructor. invoke is typed to return
   * Load, so its callers see only that interface.
   */
  override operator fun invoke(): Load = AndroidLoad(registry.resolveService(ServiceKey("default_dispatcher",
      CoroutineDispatcher::class)) as CoroutineDispatcher, registry.resolveService(ServiceKey("",
      GetAdRequest::class)) as GetAdRequest, registry.resolveService(ServiceKey("",
      GetAdPlayerConfigRequest::class)) as GetAdPlayerConfigRequest,
      registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)) as GetRequestPolicy,
      registry.resolveService(ServiceKey("", HandleGatewayAdResponse::class)) as
      HandleGatewayAdResponse, registry.resolveService(ServiceKey("",
      SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("",
      GatewayClient::class)) as GatewayClient, registry.resolveService(ServiceKey("",
      AdRepository::class)) as AdRepository)
}
