/*
 * Implements FlutterPlugin with empty attach and detach callbacks, so registering it adds no
 * channels and keeps no state.
 */
package app.flutter

import io.flutter.embedding.engine.plugins.FlutterPlugin

class NoOpFlutterPlugin : FlutterPlugin {
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // no-op
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // no-op
    }
}
