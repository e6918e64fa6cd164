/*
 * Builds AndroidWebViewClient from two asset loaders and GetCachedAsset, each resolved from the
 * registry when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.domain.GetCachedAsset
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_162(
  private val registry: ServicesRegistry
) : Function0<AndroidWebViewClient> {
  /**
   * The result is the AndroidWebViewClient type that ServiceProvider_initialize_1_163 resolves for
   * its web view container use case.
   */
  override operator fun invoke(): AndroidWebViewClient =
      AndroidWebViewClient(registry.resolveService(ServiceKey("",
      GetWebViewCacheAssetLoader::class)) as GetWebViewCacheAssetLoader,
      registry.resolveService(ServiceKey("", GetAdAssetLoader::class)) as GetAdAssetLoader,
      registry.resolveService(ServiceKey("", GetCachedAsset::class)) as GetCachedAsset)
}
