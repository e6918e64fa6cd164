/*
 * Stands in for a native session controller that may not exist yet. Queries read an atomically
 * held delegate and return false or a shared no-op settings object until that delegate is set. The
 * constructor registers a CallbackAdapter with the provider, and the adapter fills the delegate
 * when the native component becomes available. Opening a session does not go through the delegate:
 * each call registers its own OpenSessionTask with the provider, so the session opens once the
 * component is available.
 */
package app.crashlytics.bridge;

import components.DeferredRegistry;

import report.SessionPayload;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

import deferred.DeferredProvider;

import text.Strings;

/**
 * {@link DeferredNativeSessionController} implements the {@link NativeSessionController}
 * interface by deferring available of an underlying native component.
 *
 */
public final class DeferredNativeSessionController implements NativeSessionController {

    /**
     * No-op implementation to use until the native component is available.
     */
    public static final NoOpSettings noOpSession = new NoOpSettings();

    /**
     * Every registration casts this to DeferredRegistry, so the provider passed in must implement
     * that type.
     */
    public final DeferredProvider<NativeSessionController> provider;

    /**
     * Set once the native component becomes available.
     */
    public final AtomicReference<NativeSessionController> delegate = new AtomicReference<>(null);

    /**
     * Registration happens at construction, so the delegate can be filled as soon as the provider
     * has a value.
     */
    public DeferredNativeSessionController(DeferredProvider<NativeSessionController> provider) {
        this.provider = provider;
        ((DeferredRegistry) provider).whenAvailable(new CallbackAdapter(this, 0));
    }

    @Override
    public boolean isAvailable() {
        NativeSessionController nativeSessionController = delegate.get();
        // A null delegate means the native component has not arrived yet.
        if (nativeSessionController == null) {
            return false;
        }
        return nativeSessionController.isAvailable();
    }

    @Override
    public boolean hasSession(@NonNull String sessionId) {
        NativeSessionController nativeSessionController = delegate.get();
        if (nativeSessionController == null) {
            return false;
        }
        return nativeSessionController.hasSession(sessionId);
    }

    @Override
    public void openSession(
            @NonNull String sessionId, long timestamp, @NonNull SessionPayload session) {
        final String message = Strings.concat("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((DeferredRegistry) provider).whenAvailable(new OpenSessionTask(sessionId, timestamp, session));
    }

    @NonNull
    @Override
    public SessionSettings getSessionSettings(@NonNull String sessionId) {
        NativeSessionController nativeSessionController = delegate.get();
        if (nativeSessionController == null) {
            // Before the component arrives, callers still get a non-null settings object, and the
            // same shared instance is returned every time.
            return noOpSession;
        }
        return nativeSessionController.getSessionSettings(sessionId);
    }

    public static final class NoOpSettings implements SessionSettings {
    }
}
