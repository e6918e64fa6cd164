/*
 * Carries a count, a timestamp and event info, and passes them to the onTimedCount method of
 * either the current or the legacy playback listener. The id field chooses which listener type and
 * which info type apply.
 */
package app.media;

import app.legacyanalytics.LegacyPlaybackListener;
import app.legacylisteners.LegacyListenerGroup.LegacyEventHandler;
import app.listeners.ListenerGroup.EventHandler;

public final class DelayedEventDispatcher implements EventHandler, LegacyEventHandler {
    public final int id;
    public final long timestamp;
    public final Object value;
    public final int valueInt;

    /**
     * The fourth argument, j2, is not stored; i2 becomes the dispatch id.
     */
    public DelayedEventDispatcher(Object obj, int i, long j, long j2, int i2) {
        this.id = i2;
        this.value = obj;
        this.valueInt = i;
        this.timestamp = j;
    }

    @Override
    public final void invoke(Object event) {
        // Id 0 expects the current-API listener and info types, and any other id expects the
        // legacy ones, so a value of the wrong type fails with ClassCastException.
        switch (this.id) {
            case 0:
                PlaybackListener.EventInfo eventInfo = (PlaybackListener.EventInfo) this.value;
                long j = this.timestamp;
                ((PlaybackListener) event).onTimedCount(this.valueInt, j, eventInfo);
                return;
            default:
                LegacyPlaybackListener.EventInfo legacyEventInfo = (LegacyPlaybackListener.EventInfo) this.value;
                long j2 = this.timestamp;
                ((LegacyPlaybackListener) event).onTimedCount(this.valueInt, j2, legacyEventInfo);
                return;
        }
    }
}
