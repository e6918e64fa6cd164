/*
 * Touch listener that returns whatever one of two static handlers returns, which tells the view
 * whether the event was consumed. Kind 0 passes the stored object as a GestureDetector to
 * VideoPlayerView.h. Any other kind passes it as a DTBAdMRAIDExpandedController to that class's
 * static e. Both calls also receive the view and the event.
 */
package elretec.callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.amazon.device.ads.DTBAdMRAIDExpandedController;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class TouchListener implements View.OnTouchListener {
    // selects which handler this instance calls
    public final int kind;

    public final Object callback;

    public TouchListener(Object obj, int kind) {
        this.kind = kind;
        this.callback = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return VideoPlayerView.h((GestureDetector) this.callback, view, motionEvent);
            default:
                return DTBAdMRAIDExpandedController.e((DTBAdMRAIDExpandedController) this.callback, view, motionEvent);
        }
    }
}
