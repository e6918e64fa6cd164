/*
 * A stateless touch listener that hands every touch to a static handler and returns that handler's
 * answer as whether the event was consumed.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.za_2;

/** Forwards touch events to a static handler. */
public final class TouchForwardListener implements View.OnTouchListener {
    @Override public final boolean onTouch(View view, MotionEvent event) { return za_2.a(view, event); }
}
