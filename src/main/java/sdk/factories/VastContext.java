/*
 * Holds a DateFormatUtils that must be present, passed through Objects.requireNonNull, alongside a
 * VastScenario and a UniversalAdId that may each be null, so readers must check those two before
 * use.
 */
package sdk.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.VastScenario;

public final class VastContext {
  public final DateFormatUtils utils;
  public final VastScenario scenario;
  public final UniversalAdId adId;

  public VastContext(@NonNull DateFormatUtils utils, @Nullable VastScenario scenario, @Nullable UniversalAdId adId) {
    this.utils = Objects.requireNonNull(utils);
    this.scenario = scenario;
    this.adId = adId;
  }
}
