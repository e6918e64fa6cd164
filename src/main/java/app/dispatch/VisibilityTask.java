/*
 * Carries a boolean with a target and runs one of two calls with it. Kind 0 passes null as the
 * middle argument, and every other kind goes to the video player view.
 */
package app.dispatch;

import com.inmobi.media.M3_2;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

/** Runs the callback selected by {@code kind} with the stored target and flag. */
public final class VisibilityTask implements Runnable {
    /**
     * The flag is passed unchanged to whichever branch runs.
     */
    public final int kind; public final Object target; public final boolean flag;

    public VisibilityTask(int kind, Object target, boolean flag) {
        this.kind = kind; this.target = target; this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                M3_2.a((M3_2) target, null, flag);
                return;
            default:
                VideoPlayerView.o((VideoPlayerView) target, flag);
                return;
        }
    }
}
