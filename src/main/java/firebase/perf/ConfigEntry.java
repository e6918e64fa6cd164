/*
 * Typed config entry base whose key and default value return null unless a subclass overrides
 * them.
 */
package firebase.perf;

import androidx.annotation.Nullable;

public abstract class ConfigEntry<T> {

  @Nullable
  public String getDefaultValue() {
    return null;
  }

  @Nullable
  public String getKey() {
    return null;
  }
}
