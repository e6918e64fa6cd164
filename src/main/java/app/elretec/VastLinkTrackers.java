/*
 * Bundles a link handler with VAST event and beacon tracker creators into one immutable holder.
 * Each argument passes requireNonNull, so a null fails at construction instead of at first use.
 */
package app.elretec;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

public final class VastLinkTrackers {
    public final boolean enabled;
    public final VastEventTrackerCreator eventTracker;
    public final LinkHandler linkHandler;
    public final VastBeaconTrackerCreator beaconTracker;

    public VastLinkTrackers(@NonNull LinkHandler linkHandler, @NonNull VastEventTrackerCreator vastEventTrackerCreator, @NonNull VastBeaconTrackerCreator vastBeaconTrackerCreator) {
        this.linkHandler = (LinkHandler) Objects.requireNonNull(linkHandler);
        this.eventTracker = (VastEventTrackerCreator) Objects.requireNonNull(vastEventTrackerCreator);
        this.beaconTracker = (VastBeaconTrackerCreator) Objects.requireNonNull(vastBeaconTrackerCreator);
        // The only constructor sets this to true, so enabled is never false here.
        this.enabled = true;
    }
}
