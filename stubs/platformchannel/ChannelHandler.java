// Stand-in for a Flutter plugin's channel handler (Flutter plugin), under the name the code writes, which
// only other kinds of app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package platformchannel;

import io.flutter.plugin.common.MethodChannel;

public class ChannelHandler {
    public static class ResultWrapper {
        public MethodChannel.Result result;
    }
}
