/*
 * Declared as an object with no registry field because nothing is resolved. Each invoke still
 * returns a new GatewayStoreExceptionHandler, typed as StoreExceptionHandler.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import com.unity3d.services.store.core.StoreExceptionHandler
import kotlin.jvm.functions.Function0

internal object ServiceProvider_initialize_1_157 : Function0<StoreExceptionHandler> {
  override operator fun invoke(): StoreExceptionHandler = GatewayStoreExceptionHandler()
}
