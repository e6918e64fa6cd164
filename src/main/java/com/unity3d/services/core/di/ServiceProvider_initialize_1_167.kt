/*
 * Builds GetAdPlayer as a CommonGetAdPlayer from seven registry entries: device info, the session,
 * ad viewer requests, diagnostics, a dispatcher, a coroutine scope and open measurement.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetAdPlayer
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal class ServiceProvider_initialize_1_167(
  private val registry: ServicesRegistry
) : Function0<GetAdPlayer> {
  /**
   * The scope slot is looked up under the AdPlayerScope class but cast to CoroutineScope. The
   * object registered there must therefore implement CoroutineScope, or the cast throws
   * ClassCastException. The AdPlayerScope made by ServiceProvider_initialize_1_161 is constructed
   * with default_dispatcher, the same named dispatcher passed here.
   */
  override operator fun invoke(): GetAdPlayer = CommonGetAdPlayer(registry.resolveService(ServiceKey("",
      DeviceInfoRepository::class)) as DeviceInfoRepository, registry.resolveService(ServiceKey("",
      SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("",
      ExecuteAdViewerRequest::class)) as ExecuteAdViewerRequest,
      registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
      registry.resolveService(ServiceKey("default_dispatcher",
      CoroutineDispatcher::class)) as CoroutineDispatcher, registry.resolveService(ServiceKey("",
      AdPlayerScope::class)) as CoroutineScope, registry.resolveService(ServiceKey("",
      OpenMeasurementRepository::class)) as OpenMeasurementRepository)
}
