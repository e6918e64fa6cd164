/*
 * Immutable holder that passes a data collector, a request info provider and the SDK configuration
 * around as one argument.
 */
package app.wiring;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.ad.RequestInfoProvider;
import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.util.Objects;

public final class SdkDependencies {
    public final RequestInfoProvider requestInfoProvider;
    public final DataCollector dataCollector;
    public final SdkConfiguration sdkConfiguration;

    public SdkDependencies(@NonNull DataCollector dataCollector, @NonNull RequestInfoProvider requestInfoProvider, @NonNull SdkConfiguration sdkConfiguration) {
        // Each argument is checked in turn, so a null throws and no holder is built; any holder a
        // consumer receives has all three fields set.
        this.dataCollector = Objects.requireNonNull(dataCollector);
        this.requestInfoProvider = Objects.requireNonNull(requestInfoProvider);
        this.sdkConfiguration = Objects.requireNonNull(sdkConfiguration);
    }
}
