/*
 * Wraps one DataCollector in a final field, taken through Objects.requireNonNull and marked
 * @NonNull.
 */
package sdk.factories;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.util.Objects;

public final class CollectorHolder {
  public final DataCollector collector;

  public CollectorHolder(@NonNull DataCollector collector) {
    this.collector = Objects.requireNonNull(collector);
  }
}
