/*
 * Holds a kind and one target, and when run it performs one no-argument call on that target. It
 * answers a Dart call with a null success, closes a Closeable2, releases a ViewController, or
 * tells a bridge handler the ad stopped. Kinds above 2 all take the last branch.
 */
package app.doh.warmup;

import app.pipeline.ViewController;

import io.flutter.plugin.common.MethodChannel;

import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

import resources.Closeable2;

// Runs one of several deferred single-argument actions, chosen by kind.
public final class SimpleRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SimpleRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.target).success(null);
                return;
            case 1:
                ((Closeable2) this.target).close();
                return;
            case 2:
                ((ViewController) this.target).release();
                return;
            default:
                ((BridgeEventHandler) this.target).onAdStopped();
                return;
        }
    }
}
