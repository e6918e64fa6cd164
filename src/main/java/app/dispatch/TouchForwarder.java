/*
 * Passes every touch to M6_2.a with its view and event, and returns that call's result as the flag
 * telling whether the touch was consumed.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.M6_2;

public final class TouchForwarder implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return M6_2.a(view, event);
    }
}
