/*
 * Captures an index, an offset and an EventInfo at construction, then passes them to the
 * listener's d method when invoked.
 */
package app.dispatch7;

import events.CameraSurfaceProvider;

public final class RenderDispatcher implements CameraSurfaceProvider.Event {
    public final EventListener.EventInfo listener;
    public final int index;
    public final long offset;

    /**
     * The fields are final, so every invoke passes the same three values.
     */
    public RenderDispatcher(EventListener.EventInfo widthPixels, int count, long visitedMaskA, long visitedMaskB) {
        this.listener = widthPixels;
        this.index = count;
        this.offset = visitedMaskA;
    }

    @Override
    public final void invoke(Object listener) {
        ((EventListener) listener).d(this.index, this.offset, this.listener);
    }
}
