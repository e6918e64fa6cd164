/*
 * Immutable pair of a parsed ad and its model; both are checked for null at construction, so
 * readers can rely on the fields.
 */
package app.vast.ads;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.Ad_2;

public final class AdContainer<VastModel>
{
    @NonNull public final Ad_2 ad;

    @NonNull public final VastModel model;

    public AdContainer(@NonNull Ad_2 ad, @NonNull VastModel model)
    {
        Objects.requireNonNull(ad, "Parameter ad cannot be null for AdContainer::new");
        Objects.requireNonNull(model, "Parameter model cannot be null for AdContainer::new");
        this.ad = ad;
        this.model = model;
    }
}
