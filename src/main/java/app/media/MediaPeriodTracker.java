/*
 * Tracks playback entries, one per window or media period, under generated ids, and decides which
 * entry is current as player events arrive. updateEntries and onTimelineChanged pass each event's
 * timeline, window index and period id to getOrCreateEntry, which reuses the closest matching
 * entry or creates a new one. An entry's eventEventTime orders the entries. A lower bound, taken
 * from the current entry or else from lastKnownPeriodPosition plus one, screens out events for
 * periods that have already ended. Each entry flips its prepared and played flags once, so the
 * listener hears about it at most once; the map and scratch objects are shared by all of these
 * methods.
 */
package app.media;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

import C2.Z0_2;
import C2.b;
import C2.c0_2;
import C2.f1_2;
import C2.v0_2;
import C2.w0_2;

/**
 * Helps provide unique ids for media periods.
 */
@x2.y_2
public final class MediaPeriodTracker {

    /**
     * Static, so every tracker draws entry ids from this one supplier; getOrCreateEntry casts what
     * it returns to String.
     */
    public static final c0_2 idSupplier = new c0_2();
    public static final Random random = new Random();

    /**
     * Filled by timeline.n in resolveWindowIndex; its n..o fields are read as the range of period
     * indices the window spans.
     */
    public final u2.r_2.c_2 periodScratch;
    /**
     * Filled by timeline.g and timeline.f, and field c is read as the window index. Each lookup
     * overwrites it, so read c straight after the call.
     */
    public final u2.r_2.b windowScratch;
    /**
     * Entries by id; getOrCreateEntry scans every value on each call, so its cost grows with the
     * number of entries.
     */
    public final HashMap<String, EventTime> eventTimes;
    public u2.r_2 timeline;
    /**
     * Id of the current entry. It is null until updateEntries or onTimelineChanged picks one, and
     * again after resetEntryAfter; callers treat a missing current entry the same as one with no
     * event time.
     */
    @Nullable
    public String currentId;
    /**
     * Event time of the last entry ended by resetEntryAfter, or -1 for none. With no usable
     * current entry the lower bound is this plus one, so it starts at 0.
     */
    public long lastKnownPeriodPosition;
    public f1_2 listener;

    public MediaPeriodTracker() {
        periodScratch = new u2.r_2.c_2();
        windowScratch = new u2.r_2.b();
        eventTimes = new HashMap<>();
        timeline = u2.r_2.a;
        lastKnownPeriodPosition = -1;
    }

    /**
     * Ends an entry. Its event time, if known, becomes the new lower bound, and the current id is
     * cleared. Example: an entry at 7 sets the bound to 8, so updateEntries later ignores a period
     * with d = 7. The entry must not be null.
     */
    public void resetEntryAfter(EventTime entry) {
        if (entry.eventEventTime != -1) {
            lastKnownPeriodPosition = entry.eventEventTime;
        }
        currentId = null;
    }

    /**
     * Finds the entry for a window and optional period, or creates and stores one with a fresh id.
     * First, entries of this window that have no event time take the period's d if it is not below
     * the lower bound. With no period id, only the window has to match. With one, an ad entry
     * needs equal d, b and c, and a non-ad entry needs a non-ad period whose d equals its event
     * time. Among matches the lowest event time wins.
     */
    public EventTime getOrCreateEntry(int entryWindowIndex, @Nullable androidx.media3.exoplayer.source.i_2.b entryPeriodId) {
        EventTime bestEntry = null;
        long bestPositionProximity = Long.MAX_VALUE;
        for (EventTime entry : eventTimes.values()) {
            long entryEventTime = entry.eventEventTime;
            @Nullable androidx.media3.exoplayer.source.i_2.b entryMediaPeriodId = entry.mediaPeriodId;
            // Attach the period's event time to an entry of the same window that has none yet.
            if (entryEventTime == -1 && entryWindowIndex == entry.windowIndex && entryPeriodId != null) {
                long periodEventTime = entryPeriodId.d;
                EventTime currentEntry = eventTimes.get(currentId);
                long minEventTime;
                if (currentEntry == null || (minEventTime = currentEntry.eventEventTime) == -1) {
                    minEventTime = lastKnownPeriodPosition + 1;
                }
                // Example: with a lower bound of 8, d = 5 leaves the entry at -1, while d = 9 sets
                // it to 9.
                if (periodEventTime >= minEventTime) {
                    entry.eventEventTime = periodEventTime;
                }
            }
            if (entryPeriodId == null) {
                if (entryWindowIndex != entry.windowIndex) {
                    continue;
                }
            } else {
                long periodEventTime = entryPeriodId.d;
                if (entryMediaPeriodId == null
                        ? entryPeriodId.b() || periodEventTime != entry.eventEventTime
                        : periodEventTime != entryMediaPeriodId.d
                        || entryPeriodId.b != entryMediaPeriodId.b
                        || entryPeriodId.c != entryMediaPeriodId.c) {
                    continue;
                }
            }
            // An entry at -1 always becomes best and drops the bound to -1. After that, every
            // entry with a known event time is skipped and only further -1 entries can replace it.
            long positionProximity = entry.eventEventTime;
            if (positionProximity != -1 && positionProximity >= bestPositionProximity) {
                // On an equal event time, the later entry replaces the best only when both carry
                // an ad period id.
                if (positionProximity == bestPositionProximity) {
                    int unused = x2.C_2.a;
                    if (bestEntry.mediaPeriodId != null && entryMediaPeriodId != null) {
                        bestEntry = entry;
                    }
                }
                continue;
            }
            bestEntry = entry;
            bestPositionProximity = positionProximity;
        }
        // Nothing matched. The new entry's event time is the period's d, or -1 when there is no
        // period.
        if (bestEntry == null) {
            String id = (String) idSupplier.get();
            bestEntry = new EventTime(id, entryWindowIndex, entryPeriodId);
            eventTimes.put(id, bestEntry);
        }
        return bestEntry;
    }

    /**
     * Looks up the period's uid a in the given timeline through windowScratch to get its window
     * index, then returns the id of the matching or newly created entry.
     */
    public synchronized String getEntryId(u2.r_2 entryTimeline, androidx.media3.exoplayer.source.i_2.b mediaPeriodId) {
        return getOrCreateEntry(entryTimeline.g(mediaPeriodId.a, windowScratch).c, mediaPeriodId).id;
    }

    /**
     * Recomputes the current entry when the timeline changes. An empty timeline ends the current
     * entry. Otherwise the entry for the new window and period becomes current before
     * updateEntries runs, so the played check there sees the new id. For an ad period, the method
     * returns early if the old entry has the same event time, ad group and ad index. If not, it
     * looks up or creates the entry for the period built from a and d.
     */
    @RequiresNonNull("listener")
    public synchronized void onTimelineChanged(b.a_2 newEventTime) {
        u2.r_2 newTimeline = newEventTime.b;
        int newWindowIndex = newEventTime.c;
        androidx.media3.exoplayer.source.i_2.b newEntryPeriodId = newEventTime.d;
        if (newTimeline.p()) {
            if (currentId != null) {
                // The current entry ends with the empty timeline.
                EventTime currentEntry = eventTimes.get(currentId);
                resetEntryAfter(currentEntry);
                return;
            }
        } else {
            // Read before currentId changes, because the repeat check for ad periods below needs
            // the previous entry.
            EventTime oldEntry = eventTimes.get(currentId);
            currentId = getOrCreateEntry(newWindowIndex, newEntryPeriodId).id;
            updateEntries(newEventTime);
            if (newEntryPeriodId != null) {
                long eventEventTime = newEntryPeriodId.d;
                if (newEntryPeriodId.b()) {
                    // Check if the ad transition has already been issued.
                    if (oldEntry != null && oldEntry.eventEventTime == eventEventTime) {
                        @Nullable androidx.media3.exoplayer.source.i_2.b oldEntryId = oldEntry.mediaPeriodId;
                        if (oldEntryId != null
                                && oldEntryId.b == newEntryPeriodId.b
                                && oldEntryId.c == newEntryPeriodId.c) {
                            return;
                        }
                    }
                    getOrCreateEntry(newWindowIndex,
                            new androidx.media3.exoplayer.source.i_2.b(newEntryPeriodId.a, eventEventTime));
                    Objects.requireNonNull(listener);
                }
            }
        }
    }

    /**
     * Applies one event. It ignores empty timelines, periods below the lower bound, and other
     * windows while the current entry still has no event time. Otherwise it finds or creates the
     * event's entry and makes it current if there is none.
     */
    public synchronized void updateEntries(b.a_2 eventTime) {
        Objects.requireNonNull(listener);
        if (eventTime.b.p()) {
            return;
        }
        androidx.media3.exoplayer.source.i_2.b mediaPeriodId = eventTime.d;
        if (mediaPeriodId != null) {
            long periodEventTime = mediaPeriodId.d;
            EventTime currentEntry = eventTimes.get(currentId);
            long minEventTime;
            if (currentEntry == null || (minEventTime = currentEntry.eventEventTime) == -1) {
                minEventTime = lastKnownPeriodPosition + 1;
            }
            // Ignore events for periods that are already over.
            if (periodEventTime < minEventTime) {
                return;
            }
            EventTime current = eventTimes.get(currentId);
            // While the current entry's event time is unknown, events from other windows are
            // dropped until it gets one.
            if (current != null && current.eventEventTime == -1 && current.windowIndex != eventTime.c) {
                return;
            }
        }
        EventTime entry = getOrCreateEntry(eventTime.c, eventTime.d);
        if (currentId == null) {
            currentId = entry.id;
        }
        androidx.media3.exoplayer.source.i_2.b eventPeriodId = eventTime.d;
        // For an ad period, the content entry built from the same a, d and ad group b is also
        // looked up or created, and marked prepared once.
        if (eventPeriodId != null && eventPeriodId.b()) {
            androidx.media3.exoplayer.source.i_2.b adPeriodId = eventTime.d;
            androidx.media3.exoplayer.source.i_2.b contentPeriodId =
                    new androidx.media3.exoplayer.source.i_2.b(adPeriodId.a, adPeriodId.d, adPeriodId.b);
            EventTime contentEntry = getOrCreateEntry(eventTime.c, contentPeriodId);
            if (!contentEntry.prepared) {
                contentEntry.prepared = true;
                eventTime.b.g(eventTime.d.a, windowScratch);
                windowScratch.d(eventTime.d.b);
                long startPositionMs = Math.max(0L, x2.C_2.X(0L) + x2.C_2.X(windowScratch.e));
                Objects.requireNonNull(listener);
            }
        }
        // Each flag flips once per entry, so this step and the played step below run at most once
        // for it.
        if (!entry.prepared) {
            entry.prepared = true;
            Objects.requireNonNull(listener);
        }
        // Only the current entry is marked played. The listener is updated only for non-ad
        // periods: the entry id goes into its i field, and the timeline and period id go to h.
        if (entry.id.equals(currentId) && !entry.played) {
            entry.played = true;
            f1_2 entryListener = listener;
            String entryId = entry.id;
            Objects.requireNonNull(entryListener);
            androidx.media3.exoplayer.source.i_2.b playedPeriodId = eventTime.d;
            if (playedPeriodId == null || !playedPeriodId.b()) {
                entryListener.g();
                entryListener.i = entryId;
                entryListener.j = w0_2.b(v0_2.b(Z0_2.a()));
                entryListener.h(eventTime.b, eventTime.d);
            }
        }
    }

    /**
     * One tracked entry. As an inner class it uses the owning tracker's scratch objects in
     * resolveWindowIndex. An eventEventTime of -1 means the position is not known yet.
     * mediaPeriodId is kept only for ad periods, so a non-null value marks an ad entry. prepared
     * and played are set to true by updateEntries, and nothing here clears them.
     */
    public final class EventTime {

        public boolean prepared;
        public boolean played;
        public final String id;
        public int windowIndex;
        public long eventEventTime;
        @Nullable
        public androidx.media3.exoplayer.source.i_2.b mediaPeriodId;

        public EventTime(
                String id,
                int windowIndex,
                @Nullable androidx.media3.exoplayer.source.i_2.b mediaPeriodId) {
            this.id = id;
            this.windowIndex = windowIndex;
            this.eventEventTime = mediaPeriodId == null ? -1 : mediaPeriodId.d;
            if (mediaPeriodId != null && mediaPeriodId.b()) {
                this.mediaPeriodId = mediaPeriodId;
            }
        }

        /**
         * Returns true when the event lies after this entry. That is: a different window when the
         * event has no period, a larger d, a later period index in the event's timeline, a later
         * ad or ad group, or content whose next ad group e is beyond this entry's group. Entries
         * with no event time return false, as do non-ad entries facing a d that is not larger.
         */
        public boolean canReuseFor(b.a_2 eventTime) {
            @Nullable androidx.media3.exoplayer.source.i_2.b mediaPeriodId = eventTime.d;
            u2.r_2 timeline = eventTime.b;
            if (mediaPeriodId == null) {
                return windowIndex != eventTime.c;
            }
            if (this.eventEventTime == -1) {
                return false;
            }
            if (mediaPeriodId.d > this.eventEventTime) {
                return true;
            }
            @Nullable androidx.media3.exoplayer.source.i_2.b eventTimeMediaPeriodId = this.mediaPeriodId;
            if (eventTimeMediaPeriodId == null) {
                return false;
            }
            int entryPeriodAdGroupIndex = eventTimeMediaPeriodId.b;
            int entryPeriodIndex = timeline.b(mediaPeriodId.a);
            int eventTimeMediaPeriodIndex = timeline.b(eventTimeMediaPeriodId.a);
            // The ad comparisons below run only when both periods sit at the same period index.
            if (mediaPeriodId.d < eventTimeMediaPeriodId.d || entryPeriodIndex < eventTimeMediaPeriodIndex) {
                return false;
            }
            if (entryPeriodIndex > eventTimeMediaPeriodIndex) {
                return true;
            }
            if (mediaPeriodId.b()) {
                int entryPeriodAdGroupIndex1 = mediaPeriodId.b;
                int entryPeriodAdIndexInAdGroup = mediaPeriodId.c;
                // Example: an entry at ad group 1, ad 0, with an event at group 1, ad 2 in the
                // same period, gives true; an event at group 0, ad 3 gives false.
                if (entryPeriodAdGroupIndex1 > entryPeriodAdGroupIndex
                        || (entryPeriodAdGroupIndex1 == entryPeriodAdGroupIndex
                        && entryPeriodAdIndexInAdGroup > eventTimeMediaPeriodId.c)) {
                    // Future ad group in the same ad period.
                    return true;
                }
            } else {
                int entryPeriodNextAdGroupIndex = mediaPeriodId.e;
                if (entryPeriodNextAdGroupIndex == -1
                        || entryPeriodNextAdGroupIndex > entryPeriodAdGroupIndex) {
                    // Content after the ad group.
                    return true;
                }
                return false;
            }
            return false;
        }

        /**
         * Moves windowIndex onto a new timeline and reports whether the entry is still valid
         * there. An index past the end of the old timeline is kept if the new timeline has that
         * many windows, and otherwise becomes -1. The result is true only when a window was found
         * and, for an ad entry, its period uid still exists in the new timeline.
         */
        public boolean resolveWindowIndex(u2.r_2 oldTimeline, u2.r_2 newTimeline) {
            int resolvedWindowIndex = windowIndex;
            // Maps the window to the new timeline through the first of its periods that still exists.
            resolve:
            {
                if (resolvedWindowIndex < oldTimeline.o()) {
                    u2.r_2.c_2 window = periodScratch;
                    oldTimeline.n(resolvedWindowIndex, window);
                    for (int periodIndex = window.n; periodIndex <= window.o; periodIndex++) {
                        int newPeriodIndex = newTimeline.b(oldTimeline.l(periodIndex));
                        if (newPeriodIndex != -1) {
                            // f fills windowScratch for the found period, and its c is the new
                            // window index. The break skips the -1 assignment below.
                            resolvedWindowIndex = newTimeline.f(newPeriodIndex, windowScratch, false).c;
                            break resolve;
                        }
                    }
                    // No period of the old window survives, so the entry is left without a window.
                    resolvedWindowIndex = -1;
                } else if (resolvedWindowIndex >= newTimeline.o()) {
                    resolvedWindowIndex = -1;
                }
            }
            windowIndex = resolvedWindowIndex;
            if (resolvedWindowIndex != -1) {
                androidx.media3.exoplayer.source.i_2.b adPeriodId = this.mediaPeriodId;
                if (adPeriodId == null || newTimeline.b(adPeriodId.a) != -1) {
                    return true;
                }
            }
            return false;
        }
    }

}
