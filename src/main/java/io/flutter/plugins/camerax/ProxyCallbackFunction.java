/*
 * Adapts a proxy method runnable into a Kotlin one-argument function, so the runnable's result
 * handling can run as a callback. The variant decides which concrete runnable type the stored
 * runnable is cast to, so it must match the runnable passed in.
 */
package io.flutter.plugins.camerax;

import kotlin.jvm.functions.Function1;

public final class ProxyCallbackFunction implements Function1 {
    // Selects which proxy callback the result is handed to.
    public final int variant;
    public final ProxyApiRegistrar.FlutterMethodRunnable runnable;

    public ProxyCallbackFunction(ProxyApiRegistrar.FlutterMethodRunnable flutterMethodRunnable, int variant) {
        this.variant = variant;
        this.runnable = flutterMethodRunnable;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 treats the runnable as the observer implementation's runnable; any other value
        // treats it as the video-record-event listener's. Both cast the argument to ResultCompat
        // and return the handler's result.
        switch (this.variant) {
            case 0:
                return ObserverProxyApi$ObserverImpl$1.handleResult((ObserverProxyApi$ObserverImpl$1) this.runnable, (ResultCompat) obj);
            default:
                return VideoRecordEventListenerProxyApi$VideoRecordEventListenerImpl$1.handleResult((VideoRecordEventListenerProxyApi$VideoRecordEventListenerImpl$1) this.runnable, (ResultCompat) obj);
        }
    }
}
