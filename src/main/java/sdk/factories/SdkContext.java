/*
 * Groups a DataCollector, a RequestInfoProvider and an SdkConfiguration in final fields. All three
 * are @NonNull parameters, and each passes through Objects.requireNonNull in the constructor, so
 * the references are set once.
 */
package sdk.factories;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.ad.RequestInfoProvider;
import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.util.Objects;

public final class SdkContext {
  public final DataCollector collector;
  public final RequestInfoProvider provider;
  public final SdkConfiguration configuration;

  public SdkContext(@NonNull DataCollector collector, @NonNull RequestInfoProvider provider, @NonNull SdkConfiguration configuration) {
    this.collector = Objects.requireNonNull(collector);
    this.provider = Objects.requireNonNull(provider);
    this.configuration = Objects.requireNonNull(configuration);
  }
}
