/*
 * Immutable ConfigEntry value holding a timestamp, a retry count and a ConfigPolicy, stored
 * unchanged by the constructor.
 */
package app.remoteconfig;

import app.config.ConfigEntry;
import app.config.ConfigPolicy;

public final class ExpiringEntry implements ConfigEntry {

    public final int retryCount;

    public final ConfigPolicy policy;

    public final long timestamp;

    public ExpiringEntry(long timestamp, int retryCount, ConfigPolicy policy) {
        this.timestamp = timestamp;
        this.retryCount = retryCount;
        this.policy = policy;
    }
}
