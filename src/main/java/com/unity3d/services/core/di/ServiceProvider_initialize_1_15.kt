/*
 * Creates the privacy DataStore of ByteStringStore records: invoke looks up a Context and the
 * CoroutineDispatcher named io_dispatcher in the registry and passes both to
 * UnityAdsModule.privacyDataStore.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProvider_initialize_1_15(
  private val moduleInstance: UnityAdsModule,
  private val registry: ServicesRegistry
) : Function0<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {
  /**
   * Each call resolves both entries again, and an entry of the wrong type fails its cast with
   * ClassCastException.
   */
  override operator fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> =
      moduleInstance.privacyDataStore(registry.resolveService(ServiceKey("",
      Context::class)) as Context, registry.resolveService(ServiceKey("io_dispatcher",
      CoroutineDispatcher::class)) as CoroutineDispatcher)
}
