// Stand-in for a class of the Firebase Flutter plugin, which only other kinds of app.callbacks.ActionRunnable2, app.callbacks.CallbackRunnable2, app.callbacks.DispatchRunnable2 and app.callbacks.DeviceRunner use:
// only the members they call, no behaviour.
package io.flutter.plugins.firebase.performance;

import com.google.android.gms.tasks.TaskCompletionSource;
import io.flutter.plugin.common.MethodCall;

public class FlutterFirebasePerformancePlugin {
    public static void a(MethodCall call, TaskCompletionSource source) {
    }

    public static void f(FlutterFirebasePerformancePlugin plugin, TaskCompletionSource source) {
    }

    public static void h(MethodCall call, TaskCompletionSource source) {
    }

    public static void i(MethodCall call, TaskCompletionSource source) {
    }
}
