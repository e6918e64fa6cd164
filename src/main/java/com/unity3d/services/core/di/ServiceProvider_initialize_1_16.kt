/*
 * Wraps the DataStore registered under the name privacy.pb in a ByteStringDataSource through the
 * one-argument UnityAdsModule.privacyDataStore overload.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlin.jvm.functions.Function0

internal class ServiceProvider_initialize_1_16(
  private val moduleInstance: UnityAdsModule,
  private val registry: ServicesRegistry
) : Function0<ByteStringDataSource> {
  /**
   * The generic cast is unchecked, so only the DataStore type is verified at runtime. A store of
   * another record type passes here and only surfaces when its data is read.
   */
  override operator fun invoke(): ByteStringDataSource =
      moduleInstance.privacyDataStore(registry.resolveService(ServiceKey("privacy.pb",
      DataStore::class)) as DataStore<ByteStringStoreOuterClass.ByteStringStore>)
}
