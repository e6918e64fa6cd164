// Stand-in for the video_player Flutter plugin (Flutter plugin), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package io.flutter.plugins.videoplayer;

import io.flutter.plugin.common.BasicMessageChannel;

public class Messages {
    public static class VideoPlayerInstanceApi {
        public static void e(VideoPlayerInstanceApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        }
    }
}
