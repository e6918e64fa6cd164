/*
 * Immutable wrapper that carries a single data collector and refuses to be built without one.
 */
package app.wiring;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.util.Objects;

public final class DataCollectorHolder {
    public final DataCollector dataCollector;

    public DataCollectorHolder(@NonNull DataCollector dataCollector) {
        // The check runs before the field is assigned, so a null collector throws and no holder is
        // created.
        Objects.requireNonNull(dataCollector);
        this.dataCollector = dataCollector;
    }
}
