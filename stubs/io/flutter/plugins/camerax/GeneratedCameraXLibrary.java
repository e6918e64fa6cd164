// Stand-in for the CameraX Flutter plugin (Flutter plugin), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class GeneratedCameraXLibrary {
    public static class ProcessCameraProviderHostApi {
        public static void d(ProcessCameraProviderHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
