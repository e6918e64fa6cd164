/*
 * Bundles a DateFormatUtils and a RandomUtils in final fields, each passed through
 * Objects.requireNonNull when built, so both references are fixed for the object's life.
 */
package sdk.factories;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;
import com.smaato.sdk.video.utils.RandomUtils;

public final class RandomContext {
  public final DateFormatUtils utils;
  public final RandomUtils randomUtils;

  public RandomContext(@NonNull DateFormatUtils utils, @NonNull RandomUtils randomUtils) {
    this.utils = Objects.requireNonNull(utils);
    this.randomUtils = Objects.requireNonNull(randomUtils);
  }
}
