/*
 * Provides the remote config manager singleton, serves as a wall-clock time source, and offers two
 * static char helpers.
 */
package app.providers;

import preconditions.Preconditions;

import com.google.firebase.perf.config.RemoteConfigManager;

import javax.inject.Provider;

import clock.Clock;

public final class RemoteConfigProvider implements Provider, Clock {
    /**
     * Keeps the low 16 bits and checks the round trip: 65 passes as 'A', but 70000 becomes 4464
     * and fails.
     */
    public static char toCharChecked(long value) {
        char result = (char) value;
        Preconditions.checkArgument(value, result == value, "Out of range: %s");
        return result;
    }

    public static char packBytesToChar(byte b1, byte b2) {
        // Masking b2 stops its sign from filling the high byte: 0x12 and 0xAB give 0x12AB.
        return (char) ((b1 << 8) | (b2 & 0xff));
    }

    @Override
    public Object get() {
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        com.moloco.sdk.internal.publisher.a_2.d(instance);
        return instance;
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
