/*
 * Routes touch events to one of two static handlers, chosen by the variant given with the target
 * at construction, and returns that handler's result as the consumed flag.
 */
package app.ui.callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.amazon.aps.ads.util.adview.f_2;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class TouchListenerAdapter implements View.OnTouchListener {
    // 0 forwards to the VAST element view's gesture handling, anything else to the APS ad view.
    public final int variant;
    /**
     * Must be a GestureDetector for variant 0 and an f_2 otherwise, or onTouch throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.variant != 0 ? f_2.d((f_2) this.target, view, event) : VastElementView.b((GestureDetector) this.target, view, event);
    }

    public TouchListenerAdapter(Object target, int i) {
        this.variant = i;
        this.target = target;
    }
}
