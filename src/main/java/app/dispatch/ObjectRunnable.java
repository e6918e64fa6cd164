/*
 * Wraps one target and a kind selector so that any of seven single-object actions can be posted as
 * a Runnable. run casts the target to the type its kind expects, so a wrong pairing throws
 * ClassCastException only when run.
 */
package app.dispatch;

import android.net.Network;

import app.futures.FutureAdapter;

import com.facebook.appevents.codeless.CodelessMatcher;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.S2_2;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;

import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

/** Runs one of several stored single-target actions, selected by {@code kind}. */
public final class ObjectRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ObjectRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                S2_2.b((Network) target);
                break;
            case 1: {
                FutureAdapter.ResultSink sink = (FutureAdapter.ResultSink) target;
                // Kind 1 always fails the sink with a fixed snapshot error and never supplies a
                // result.
                sink.failWith(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                break;
            }
            case 2:
                CodelessMatcher.a((CodelessMatcher) target);
                break;
            case 3: {
                RewardedCsmAdLoader loader = (RewardedCsmAdLoader) target;
                // Kind 3 starts the loader's ad load on whichever thread runs this Runnable.
                loader.loadAd();
                break;
            }
            case 4: {
                com.google.android.exoplayer2.A_2 player = (com.google.android.exoplayer2.A_2) target;
                player.c();
                break;
            }
            case 5:
                CompositingVideoSinkProvider.b((CompositingVideoSinkProvider) target);
                break;
            // Any kind above 5 treats the target as a task completion source and passes it to the
            // registry helper.
            default:
                FlutterFirebasePluginRegistry.a((TaskCompletionSource) target);
        }
    }
}
