/*
 * Object factory with no dependencies: every invoke returns a new ConfigurationReader built with
 * its no-argument constructor.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.configuration.ConfigurationReader
import kotlin.jvm.functions.Function0

internal object ServiceProvider_initialize_1_159 : Function0<ConfigurationReader> {
  override operator fun invoke(): ConfigurationReader = ConfigurationReader()
}
