// Stand-in for a Flutter plugin class (io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package io.flutter.plugins.firebase.performance;

public class FlutterFirebasePerformancePlugin {
    public static void i(io.flutter.plugin.common.MethodCall call, com.google.android.gms.tasks.TaskCompletionSource<?> source) {
    }
}
