/*
 * A LifecycleOwner that always reports the shared AppLifecycleRegistry.INSTANCE.
 */
package crypto;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleOwner implements LifecycleOwner {
  @Override
  public final Lifecycle getLifecycle() {
    return AppLifecycleRegistry.INSTANCE;
  }
}
