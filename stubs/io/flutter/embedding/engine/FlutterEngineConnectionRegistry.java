// Stand-in for the Flutter engine (host program): attaches plugins to the engine and to the activity.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * No plugin is ever detached from the engine here, unlike Flutter, whose registry calls
 * onDetachedFromEngine when a plugin is removed or the engine is destroyed.
 */
public final class FlutterEngineConnectionRegistry implements PluginRegistry {
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private ActivityPluginBinding activityBinding;
    private boolean waitingForReattachment;

    FlutterEngineConnectionRegistry(Context appContext, FlutterEngine engine) {
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(
                appContext, engine, engine.getDartExecutor().getBinaryMessenger());
    }

    @Override
    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            Log.w("FlutterEngineCxnRegstry", "Attempted to register plugin (" + plugin
                    + ") but it was already registered with this FlutterEngine.");
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    @Override
    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.get(pluginClass);
    }

    public void attachToActivity(Activity activity) {
        if (activityBinding != null) detachFromActivity();
        final Activity attached = activity;
        // This binding gives only the activity, unlike Flutter's, which also relays the lifecycle,
        // permission results, activity results and new intents.
        activityBinding = () -> attached;
        for (FlutterPlugin plugin : plugins.values()) {
            if (!(plugin instanceof ActivityAware)) continue;
            if (waitingForReattachment) ((ActivityAware) plugin).onReattachedToActivityForConfigChanges(activityBinding);
            else ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
        waitingForReattachment = false;
    }

    public void detachFromActivityForConfigChanges() {
        if (activityBinding == null) return;
        waitingForReattachment = true;
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
        }
        activityBinding = null;
    }

    public void detachFromActivity() {
        if (activityBinding == null) return;
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
        }
        activityBinding = null;
    }
}
