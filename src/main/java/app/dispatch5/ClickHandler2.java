/*
 * Click listener that forwards each click, along with the clicked view, to a static handler picked
 * by the fixed type.
 */
package app.dispatch5;

import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import kotlin.jvm.functions.Function0;

import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Its runtime class must match the type: a VideoPlayerView for 0, a Function0 for 1 and a
     * ViewControllerVast otherwise, because onClick casts it and a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final int type;

    public ClickHandler2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoPlayerView.d((VideoPlayerView)this.target, view);
                return;
            case 1:
                io.bidmachine.rendering.internal.view.privacy.c_2.c((Function0)this.target, view);
                return;
            default:
                ViewControllerVast.c((ViewControllerVast)this.target, view);
        }
    }
}
