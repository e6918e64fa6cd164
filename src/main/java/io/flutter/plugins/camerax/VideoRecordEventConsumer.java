/*
 * Passes each event given to accept, cast to Z.m0_2, straight to the held listener's onEvent; an
 * object of another type throws ClassCastException.
 */
package io.flutter.plugins.camerax;

public final class VideoRecordEventConsumer implements K1.b {
    public final VideoRecordEventListener listener;

    public VideoRecordEventConsumer(VideoRecordEventListener videoRecordEventListener) {
        this.listener = videoRecordEventListener;
    }

    @Override
    public final void accept(Object videoRecordEvent) {
        this.listener.onEvent((Z.m0_2) videoRecordEvent);
    }
}
