// Stand-in for the Flutter engine (host program): no renderer, no Dart VM; it holds the executor and plugins.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterEngineConnectionRegistry registry;

    /**
     * The dartVmArgs argument is ignored here, unlike Flutter, which passes those arguments to the
     * Dart VM it starts.
     */
    public FlutterEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins) {
        registry = new FlutterEngineConnectionRegistry(context.getApplicationContext(), this);
        if (automaticallyRegisterPlugins) {
            io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister.registerGeneratedPlugins(this);
        }
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return registry;
    }

    public FlutterEngineConnectionRegistry getActivityControlSurface() {
        return registry;
    }
}
