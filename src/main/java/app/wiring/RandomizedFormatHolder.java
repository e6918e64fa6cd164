/*
 * Immutable pair of a date formatter and a random helper, built and passed around as one argument.
 */
package app.wiring;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;
import com.smaato.sdk.video.utils.RandomUtils;

public final class RandomizedFormatHolder {

    public final RandomUtils randomUtils;
    public final DateFormatUtils formatUtils;

    public RandomizedFormatHolder(@NonNull DateFormatUtils formatUtils, @NonNull RandomUtils randomUtils) {
        // Both arguments are checked, so a null for either throws during construction and no
        // half-filled holder exists.
        this.formatUtils = Objects.requireNonNull(formatUtils);
        this.randomUtils = Objects.requireNonNull(randomUtils);
    }
}
