package app.crashlytics.bridge;

import report.SessionPayload;

import deferred.DeferredProvider;
import deferred.DeferredValue;

/**
 * Represents a task to open a native session.
 */
public final class OpenSessionTask implements DeferredProvider.Listener {
    public final String sessionId;
    public final SessionPayload payload;
    public final long timestamp;

    /**
     * Captures the arguments of a deferred openSession call so they can be replayed unchanged once
     * the native controller is available.
     */
    public OpenSessionTask(String sessionId, long timestamp, SessionPayload payload) {
        this.sessionId = sessionId;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    /**
     * Opens the session on the native controller once it is available.
     */
    @Override
    public final void onAvailable(DeferredValue handle) {
        ((NativeSessionController) handle.get()).openSession(this.sessionId, this.timestamp, this.payload);
    }
}
