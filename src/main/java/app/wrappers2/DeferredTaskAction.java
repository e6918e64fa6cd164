/*
 * Runnable carrying target, argument and extra that dispatches by kind to three actions. Kind 1
 * cancels a surface update: it checks that it runs on the main thread, sets the shared
 * AtomicBoolean, and removes the surface from two collections in the session config.
 */
package app.wrappers2;

import app.preconditions.StateChecks;
import app.surface.SurfaceEntry;
import app.threading.Threads;

import android.os.Bundle;

import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.ogury.ad.internal.v8_2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class DeferredTaskAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DeferredTaskAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                v8_2.a((v8_2) this.target, (Function1) this.argument, this.extra);
                return;
            case 1:
                // The thread check comes first, so a call made off the main thread is rejected
                // before the flag or the collections are touched.
                StateChecks.checkState(Threads.isMainThread(), "Surface update cancellation should only occur on main thread.");
                ((AtomicBoolean) this.target).set(true);
                SurfaceEntry surface = (SurfaceEntry) this.extra;
                androidx.camera.core.impl.w_2.b sessionConfig = (androidx.camera.core.impl.w_2.b) this.argument;
                // The surface is removed from both the nested b.e collection and e, so neither
                // keeps a reference to it.
                sessionConfig.b.e.remove(surface);
                sessionConfig.e.remove(surface);
                return;
            // Kind 2 and every other unlisted kind reach here.
            default:
                NativeAppLoginMethodHandler.a((NativeAppLoginMethodHandler) this.target, (LoginClient.Request) this.argument, (Bundle) this.extra);
                return;
        }
    }
}
