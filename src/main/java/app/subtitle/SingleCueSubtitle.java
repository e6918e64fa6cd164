/*
 * Subtitle with a single event at time zero. Times at or after 0 return the stored cue list;
 * earlier times return an empty list and report event 0 as the next one.
 */
package app.subtitle;

import text.Subtitle;

import java.util.Collections;
import java.util.List;

import util.Assertions;

public final class SingleCueSubtitle implements Subtitle {

    public final Object cues;

    public SingleCueSubtitle(Object listOfIgnored) {
        this.cues = listOfIgnored;
    }

    @Override
    public final List getCues(long j2) {
        if (j2 >= 0) {
            return (List) this.cues;
        }
        return Collections.emptyList();
    }

    @Override
    public final long getEventTime(int index) {
        // Only index 0 exists; any other index fails the argument check.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final int getNextEventTimeIndex(long j2) {
        if (j2 < 0) {
            return 0;
        }
        // A return of -1 means no event lies after the given time.
        return -1;
    }
}
