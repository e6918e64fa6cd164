// Stand-in for the Firebase core Flutter plugin, which only other kinds of app.doh.warmup.MultiArgRunnable
// and app.doh.warmup.DataEventRunnable use: only the members they call, no behaviour.
package io.flutter.plugins.firebase.core;

import app.instances.AdSdkSingleton;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseCorePlugin {
    public static void m(TaskCompletionSource source, String name) {
    }

    public static void n(FlutterFirebaseCorePlugin plugin, AdSdkSingleton singleton, TaskCompletionSource source) {
    }
}
