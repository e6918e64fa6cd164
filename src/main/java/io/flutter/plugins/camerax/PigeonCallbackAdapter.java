/*
 * Wraps one target object so it can act as a channel message handler, a channel reply and a
 * permissions result callback. Each role hands the target, cast to the type that role needs, to a
 * static helper along with the incoming data. Only the role in use must match the target's type;
 * any other cast would throw ClassCastException.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class PigeonCallbackAdapter implements CameraPermissionsManager.ResultCallback, BasicMessageChannel.Reply, BasicMessageChannel.MessageHandler {
    public final Object target;

    public PigeonCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Incoming messages and their reply go to the video-capture host API handler.
        GeneratedCameraXLibrary.VideoCaptureHostApi.handleMessage3((GeneratedCameraXLibrary.VideoCaptureHostApi) this.target, message, reply);
    }

    @Override
    public void onResult(CameraPermissionsError error) {
        // Permission results, with a null or non-null error, are passed to the system-services
        // listener.
        SystemServicesManager.handlePermissionsResult((SystemServicesManager.PermissionsResultListener) this.target, error);
    }

    @Override
    public void reply(Object obj) {
        GeneratedCameraXLibrary.CameraControlFlutterApi.forwardReply((GeneratedCameraXLibrary.CameraControlFlutterApi.Reply) this.target, obj);
    }
}
