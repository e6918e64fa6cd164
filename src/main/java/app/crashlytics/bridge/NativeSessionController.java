package app.crashlytics.bridge;

import report.SessionPayload;

import androidx.annotation.NonNull;

/**
 * Interface for our "native session controller", e.g., an implementation of this interface may
 * interact with an underlying implementation of e.g., a C++ native crash reporter.
 */
public interface NativeSessionController {
    /**
     * Returns true if and only if there is an active Crashlytics Native component.
     */
    boolean isAvailable();

    /**
     * Whether the native component holds a session with this id.
     */
    boolean hasSession(@NonNull String sessionId);

    void openSession(@NonNull String sessionId, long timestamp, @NonNull SessionPayload session);

    /**
     * Never null, so callers use the result without a check.
     */
    @NonNull
    SessionSettings getSessionSettings(@NonNull String sessionId);
}
