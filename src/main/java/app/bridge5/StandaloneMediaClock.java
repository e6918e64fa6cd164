/*
 * Reports playback position and parameters either from the standalone clock or from an active
 * renderer clock. Parameter reads depend on whether activeClock is set, while position reads
 * depend on the useStandaloneClock flag. Code that clears the flag must therefore set activeClock
 * first. Setting parameters keeps the standalone clock in step with the active one.
 */
package app.bridge5;

import androidx.annotation.Nullable;

import java.util.Objects;

import playback.Clock;
import playback.MediaClock;
import playback.StandaloneClock;

// Media clock that uses the active renderer clock when present, else a standalone clock
public final class StandaloneMediaClock implements MediaClock {
    public final com.google.android.exoplayer2.l_2 rendererHost;
    @Nullable
    public com.google.android.exoplayer2.x_2 pendingState;
    @Nullable
    public MediaClock activeClock;
    public boolean started;
    public final StandaloneClock standaloneClock;
    public boolean useStandaloneClock;

    public StandaloneMediaClock(com.google.android.exoplayer2.l_2 rendererHost, Clock clock) {
        this.rendererHost = rendererHost;
        this.standaloneClock = new StandaloneClock(clock);
        this.useStandaloneClock = true;
    }

    @Override
    public void setPlaybackParameters(com.google.android.exoplayer2.t_2 parameters) {
        MediaClock activeClock = this.activeClock;
        if(activeClock != null) {
            activeClock.setPlaybackParameters(parameters);
            // Reads back the parameters the active clock actually adopted, which may differ from
            // the request. The standalone clock then stores those same values, so both clocks
            // agree.
            parameters = this.activeClock.getPlaybackParameters();
        }
        this.standaloneClock.setPlaybackParameters(parameters);
    }

    @Override
    public com.google.android.exoplayer2.t_2 getPlaybackParameters() {
        MediaClock activeClock = this.activeClock;
        if(activeClock != null) {
            return activeClock.getPlaybackParameters();
        }
        return this.standaloneClock.playbackParameters;
    }

    @Override
    public long getPositionUs() {
        if(this.useStandaloneClock) {
            return this.standaloneClock.getPositionUs();
        }
        MediaClock activeClock = this.activeClock;
        // Throws a NullPointerException if the flag was cleared while no active clock was set.
        Objects.requireNonNull(activeClock);
        return activeClock.getPositionUs();
    }
}
