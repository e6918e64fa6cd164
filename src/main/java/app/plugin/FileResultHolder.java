/*
 * The log-files plugin. It sets a ChannelForwarder on the "guru_log_flutter" method channel and
 * holds what the posted tasks read: the handler they are posted to, the named loggers, the log
 * directory (made on first use under the app's files directory), the context, the executor that
 * writes the lines, and the level every line is written at.
 */
package app.plugin;

import app.callbacks.ChannelForwarder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FileResultHolder implements FlutterPlugin {

    public static Level logLevel = Level.INFO;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap<String, Logger> loggers = new HashMap<>();
    public final Lazy logDirectory = LazyKt.lazy(new DeferredAction(this, 0));
    // One thread, so the lines of a log are written in the order they came.
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Context context;
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "guru_log_flutter");
        channel.setMethodCallHandler(new ChannelForwarder(this, 0));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        executor.shutdown();
    }
}
