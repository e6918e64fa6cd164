/*
 * Holds a kind and three objects, and when run it casts them for that kind and performs one
 * three-object step. Kind 0 reports to Dart that a stream could not start. The other kinds forward
 * to ad view and media pipeline callbacks, with kinds 3 and above reaching the video sink branch.
 */
package app.doh.warmup;

import app.network.FlutterRequestArgs;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.VideoFrameProcessingException;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider;
import io.bidmachine.media3.exoplayer.video.VideoSink;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Runs one of several deferred three-argument actions, chosen by kind.
public final class ErrorEventRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object request;

    /**
     * Argument order is target, argument, request, then kind, unlike MultiArgRunnable, which takes
     * kind first. The field names fit kind 0 only.
     */
    public ErrorEventRunnable(Object target, Object argument, Object request, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The failure goes back as a Dart error with code STREAM_START_FAILED. This
                // differs from MethodResultRunnable kind 0, which reports failure inside a success
                // reply.
                MethodChannel.Result result = (MethodChannel.Result) this.target;
                Exception exception = (Exception) this.argument;
                FlutterRequestArgs requestArgs = (FlutterRequestArgs) this.request;
                String message = exception.getMessage();
                // getMessage may be null, for example for a new IOException(), so the fallback
                // keeps the error message non-null.
                if (message == null) {
                    message = "Unknown error";
                }
                // The details carry the requestId and the exception's simple class name, for
                // example SocketTimeoutException for java.net.SocketTimeoutException, so Dart can
                // tell failure types apart.
                result.error("STREAM_START_FAILED", message, MapsKt.mapOf(
                        new Pair<String, Object>("requestId", requestArgs.requestId),
                        new Pair<String, Object>("exceptionType", exception.getClass().getSimpleName())
                ));
                return;
            case 1:
                l2_2.x((AppLovinAdViewEventListener) this.target, (AppLovinAd) this.argument, (AppLovinAdView) this.request);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.argument, (DecoderReuseEvaluation) this.request);
                return;
            // Kinds 3 and above all take this branch.
            default:
                CompositingVideoSinkProvider.f_2.c((CompositingVideoSinkProvider.f_2) this.target, (VideoSink.Listener) this.argument, (VideoFrameProcessingException) this.request);
                return;
        }
    }
}
