/*
 * Adds the app's eight plugins to the engine's plugin registry in a fixed order, each inside its
 * own try block. If a constructor or the add throws an Exception, the plugin is logged under this
 * class's tag with its full class name and skipped. The remaining plugins still register, so one
 * failing plugin does not keep the others off the engine.
 */
package io.flutter.plugins;

import android.util.Log;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers each plugin of the app on the engine, one copy each (the file that Flutter's tool writes).
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    /**
     * Plugins attach in the order written, NoOpFlutterPlugin first and AnalyticsPlugin last. Each
     * catch covers Exception only, so an Error thrown by a plugin still propagates out of
     * registerWith and stops the plugins after it.
     */
    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new app.flutter.NoOpFlutterPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin app.flutter.NoOpFlutterPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.lifecycle.plugin.AppStatePlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin app.lifecycle.plugin.AppStatePlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.orientation.GuruOrientationPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin app.orientation.GuruOrientationPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.network.ElmeBexAdapterPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin app.network.ElmeBexAdapterPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.plugin.FileResultHolder());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin app.plugin.FileResultHolder", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.callbacks.PlatformDataPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin app.callbacks.PlatformDataPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new ads.bridge.ApplovinFlutterPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin ads.bridge.ApplovinFlutterPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.ralvania.AnalyticsPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin app.ralvania.AnalyticsPlugin", e);
        }
    }
}
