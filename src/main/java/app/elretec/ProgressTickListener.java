/*
 * Repeated tick that reads the player position from presenter.a and calls presenter.a(long) only
 * when it differs from presenter.h. For example, ticks at 1000, 1000 and 1200 report 1000 once and
 * then 1200.
 */
package app.elretec;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.utils.RepeatableAction;

public final class ProgressTickListener implements RepeatableAction.Listener {

    @NonNull
    public final com.smaato.sdk.video.vast.vastplayer.b presenter;

    public ProgressTickListener(@NonNull com.smaato.sdk.video.vast.vastplayer.b presenter) {
        this.presenter = presenter;
    }

    @Override // com.smaato.sdk.video.utils.RepeatableAction.Listener
    public final void doAction() {
        com.smaato.sdk.video.vast.vastplayer.b presenter = this.presenter;
        long currentPositionMillis = presenter.a.getCurrentPositionMillis();
        // Only report progress when the playback position actually moved
        if (currentPositionMillis != presenter.h) {
            // h is written before the call, so the next tick at the same position reports nothing.
            presenter.h = currentPositionMillis;
            presenter.a(currentPositionMillis);
        }
    }
}
