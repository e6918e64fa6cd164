/*
 * Bundles a required date formatter with an optional VAST scenario and universal ad id into one
 * immutable holder, so the three travel together.
 */
package app.wiring;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.VastScenario;

public final class AdIdentityHolder {
    public final DateFormatUtils formatUtils;
    public final VastScenario scenario;
    public final UniversalAdId adId;

    public AdIdentityHolder(@NonNull DateFormatUtils formatUtils, @Nullable VastScenario vastScenario, @Nullable UniversalAdId adId) {
        // Only the formatter is checked, so a missing formatter throws here, while a null scenario
        // or ad id is stored and must be handled by readers.
        this.formatUtils = Objects.requireNonNull(formatUtils);
        this.scenario = vastScenario;
        this.adId = adId;
    }
}
