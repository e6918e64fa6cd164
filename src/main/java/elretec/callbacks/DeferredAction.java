/*
 * Runnable that carries three untyped values and runs one of three actions picked by kind. Each
 * kind expects specific types in first, second and third, and a mismatch throws ClassCastException
 * when run. Kind 0 is the invalid-URL action built by ClickHandler.handleClick. It clears that
 * handler's urlHandling flag so later clicks reach the LinkHandler again, passes the finish
 * callback to Objects.onNotNull, and logs the URL under LogDomain.VAST.
 */
package elretec.callbacks;

import android.content.Context;

import com.inmobi.media.Ba_2;
import com.inmobi.media.w5_2;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;

import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider;
import io.bidmachine.media3.exoplayer.video.VideoSink;

public final class DeferredAction implements Runnable {
    // selects which action this instance runs
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public DeferredAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ClickHandler clickHandler = (ClickHandler) this.first;
                clickHandler.urlHandling.set(Boolean.FALSE);
                Objects.onNotNull((Runnable) this.second, new RunnableInvoker(1));
                LogDomain logDomain = LogDomain.VAST;
                String str = "Seems to be an invalid URL: " + (String) this.third;
                clickHandler.logger.error(logDomain, str, new Object[0]);
                return;
            }
            // Kind 1 forwards the first value as a CompositingVideoSinkProvider.f_2, the second as
            // a VideoSink.Listener and the third as a VideoSize to the static
            // CompositingVideoSinkProvider.f_2.a.
            case 1: {
                VideoSize videoSize = (VideoSize) this.third;
                CompositingVideoSinkProvider.f_2.a(
                        (CompositingVideoSinkProvider.f_2) this.first, (VideoSink.Listener) this.second,
                        videoSize
                );
                return;
            }
            // Every kind other than 0 and 1 expects a w5_2 in first, a Ba_2 in second and a
            // Context in third, all passed to the static w5_2.a.
            default: {
                Ba_2 argument = (Ba_2) this.second;
                Context context = (Context) this.third;
                w5_2.a(
                        (w5_2) this.first, argument,
                        context
                );
                return;
            }
        }
    }
}
