/*
 * Presents a list of child timelines as one timeline. It turns every global window or period index
 * into a child index plus an offset, and builds global uids as pairs of the child uid and the
 * child's own uid. Subclasses supply the index tables through the abstract lookups. The shared
 * ShuffleOrder sets the child count and, when shuffle is on, the order in which children are
 * visited. Navigation first asks the current child, then moves on to neighbouring children while
 * skipping empty ones, and wraps around only in repeat mode 2.
 */
package ad.bridge;

import android.util.Pair;

import media.MediaTimeline;
import mediautil.InternalApi;

@InternalApi
public abstract class ConcatenatedTimeline extends MediaTimeline {
  /**
   * Child count, read from the shuffle order once; the non-shuffled order treats children 0 to
   * length - 1 as a line with no wrap.
   */
  public final int length;
  public final androidx.media3.exoplayer.source.ShuffleOrder shuffleOrder;
  public static final int ZERO_INDEX = 0;

  /**
   * getIndexOfPeriod treats a result of -1 as an unknown child and reports the period as unknown.
   */
  public abstract int getChildIndexByUid(Object childUid);

  public abstract int getChildIndexByPeriodIndex(int periodIndex);

  public abstract int getChildIndexByWindowIndex(int windowIndex);

  public abstract Object getUidOfChild(int childIndex);

  /**
   * Global index of the child's first period: adding a child-local period index to it gives the
   * global index, and subtracting it goes back.
   */
  public abstract int getFirstPeriodIndexByChildIndex(int childIndex);

  /**
   * Global index of the child's first window, used for window indices the same way the period
   * table is used for periods.
   */
  public abstract int getFirstWindowIndexByChildIndex(int childIndex);

  public abstract MediaTimeline getTimelineByChildIndex(int childIndex);

  public ConcatenatedTimeline(androidx.media3.exoplayer.source.ShuffleOrder shuffleOrder) {
    this.shuffleOrder = shuffleOrder;
    // length is read only here, so a later change in the shuffle order's size would not be seen by
    // navigation.
    this.length = shuffleOrder.getLength();
  }

  @Override // MediaTimeline
  public final int getFollowingWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    int result;
    int childIndexByWindowIndex = getChildIndexByWindowIndex(windowIndex);
    int firstWindowIndexByChildIndex = getFirstWindowIndexByChildIndex(childIndexByWindowIndex);
    // Repeat mode 2 wraps across all children, so the child itself is asked without repeating.
    int nextIndexInChild =
        getTimelineByChildIndex(childIndexByWindowIndex)
            .getFollowingWindowIndex(
                windowIndex - firstWindowIndexByChildIndex,
                repeatMode == 2 ? 0 : repeatMode,
                shuffleModeEnabled);
    // A result inside the same child is moved back into the global range. Example: child 1 starts
    // at global window 3; from global window 4 the child is asked about local window 1, answers 2,
    // and the result is 3 + 2 = 5.
    if (nextIndexInChild != -1) {
      return firstWindowIndexByChildIndex + nextIndexInChild;
    }
    int nextWindowIndex = getNextWindowIndex(childIndexByWindowIndex, shuffleModeEnabled);
    // Empty children have no window to land on, so they are skipped until a non-empty child is
    // found or the order ends.
    while (nextWindowIndex != -1 && getTimelineByChildIndex(nextWindowIndex).isEmpty()) {
      nextWindowIndex = getNextWindowIndex(nextWindowIndex, shuffleModeEnabled);
    }
    if (nextWindowIndex != -1) {
      // Enters the next child at its own first window, which in shuffle mode is the child's
      // shuffled first.
      return getFirstWindowIndexByChildIndex(nextWindowIndex)
          + getTimelineByChildIndex(nextWindowIndex).getFirstWindowIndex(shuffleModeEnabled);
    }
    // Only when no later child has a window does repeat mode 2 wrap to the first window of the
    // whole timeline; every other mode reports -1.
    if (repeatMode == 2) {
      result = getFirstWindowIndex(shuffleModeEnabled);
    } else {
      result = -1;
    }
    return result;
  }

  /**
   * Steps between child indices, not window indices: in order it returns childIndex + 1, or -1
   * after the last child; in shuffle mode it returns whatever the shuffle order gives.
   */
  public final int getNextWindowIndex(int childIndex, boolean shuffleModeEnabled) {
    if (shuffleModeEnabled) {
      return this.shuffleOrder.getNextIndex(childIndex);
    }
    if (childIndex < this.length - 1) {
      return childIndex + 1;
    }
    return -1;
  }

  @Override // MediaTimeline
  public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
    int childIndex;
    // With no children there is no first window, and returning early keeps the loop below from
    // asking for child 0 of an empty list.
    if (this.length == 0) {
      return -1;
    }
    if (shuffleModeEnabled) {
      childIndex = this.shuffleOrder.getFirstIndex();
    } else {
      childIndex = 0;
    }
    // Walks forward past empty children; if every one is empty the walk runs off the end and -1 is
    // returned.
    while (getTimelineByChildIndex(childIndex).isEmpty()) {
      childIndex = getNextWindowIndex(childIndex, shuffleModeEnabled);
      if (childIndex == -1) {
        return -1;
      }
    }
    return getFirstWindowIndexByChildIndex(childIndex)
        + getTimelineByChildIndex(childIndex).getFirstWindowIndex(shuffleModeEnabled);
  }

  @Override // MediaTimeline
  public final int getPrecedingWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    int previousIndex;
    int childIndexByWindowIndex = getChildIndexByWindowIndex(windowIndex);
    int firstWindowIndexByChildIndex = getFirstWindowIndexByChildIndex(childIndexByWindowIndex);
    // Works the same way as the forward search, backwards: the child is asked first with repeat
    // mode 2 turned off, then the search moves to earlier children and enters one at its last
    // window.
    int previousIndexInChild =
        getTimelineByChildIndex(childIndexByWindowIndex)
            .getPrecedingWindowIndex(
                windowIndex - firstWindowIndexByChildIndex,
                repeatMode == 2 ? 0 : repeatMode,
                shuffleModeEnabled);
    if (previousIndexInChild != -1) {
      return firstWindowIndexByChildIndex + previousIndexInChild;
    }
    androidx.media3.exoplayer.source.ShuffleOrder order = this.shuffleOrder;
    if (shuffleModeEnabled) {
      previousIndex = order.getPreviousIndex(childIndexByWindowIndex);
    } else if (childIndexByWindowIndex > 0) {
      previousIndex = childIndexByWindowIndex - 1;
    } else {
      previousIndex = -1;
    }
    // In order the walk stops after child 0; in shuffle mode the shuffle order ends it by
    // returning -1.
    while (previousIndex != -1 && getTimelineByChildIndex(previousIndex).isEmpty()) {
      if (shuffleModeEnabled) {
        previousIndex = order.getPreviousIndex(previousIndex);
      } else if (previousIndex > 0) {
        previousIndex--;
      } else {
        previousIndex = -1;
      }
    }
    if (previousIndex != -1) {
      return getFirstWindowIndexByChildIndex(previousIndex)
          + getTimelineByChildIndex(previousIndex).getLastWindowIndex(shuffleModeEnabled);
    }
    if (repeatMode == 2) {
      return getLastWindowIndex(shuffleModeEnabled);
    }
    return -1;
  }

  @Override // MediaTimeline
  public final int getIndexOfPeriod(Object uid) {
    // Period uids built here are Pairs, so any other uid cannot belong to this timeline and maps
    // to -1 without throwing.
    if (!(uid instanceof Pair)) {
      return -1;
    }
    Pair pair = (Pair) uid;
    Object childUid = pair.first;
    Object periodUid = pair.second;
    int childIndexByUid = getChildIndexByUid(childUid);
    if (childIndexByUid == -1) {
      return -1;
    }
    int periodIndexInChild = getTimelineByChildIndex(childIndexByUid).getIndexOfPeriod(periodUid);
    if (periodIndexInChild == -1) {
      return -1;
    }
    // Example: a period found at local index 2 in a child whose periods start at global index 5
    // gives 7.
    return getFirstPeriodIndexByChildIndex(childIndexByUid) + periodIndexInChild;
  }

  @Override // MediaTimeline
  public final int getLastWindowIndex(boolean shuffleModeEnabled) {
    int previousIndex;
    int count = this.length;
    if (count == 0) {
      return -1;
    }
    androidx.media3.exoplayer.source.ShuffleOrder order = this.shuffleOrder;
    if (shuffleModeEnabled) {
      previousIndex = order.getLastIndex();
    } else {
      previousIndex = count - 1;
    }
    // Walks back from the last child past empty ones and returns -1 once the walk passes the first
    // child with every child empty.
    while (getTimelineByChildIndex(previousIndex).isEmpty()) {
      if (shuffleModeEnabled) {
        previousIndex = order.getPreviousIndex(previousIndex);
      } else if (previousIndex > 0) {
        previousIndex--;
      } else {
        previousIndex = -1;
      }
      if (previousIndex == -1) {
        return -1;
      }
    }
    return getFirstWindowIndexByChildIndex(previousIndex)
        + getTimelineByChildIndex(previousIndex).getLastWindowIndex(shuffleModeEnabled);
  }

  @Override // MediaTimeline
  public final MediaTimeline.Window getWindow(int windowIndex, MediaTimeline.Window window, long positionProjection) {
    int childIndexByWindowIndex = getChildIndexByWindowIndex(windowIndex);
    int firstWindowIndexByChildIndex = getFirstWindowIndexByChildIndex(childIndexByWindowIndex);
    int firstPeriodIndexByChildIndex = getFirstPeriodIndexByChildIndex(childIndexByWindowIndex);
    getTimelineByChildIndex(childIndexByWindowIndex)
        .getWindow(windowIndex - firstWindowIndexByChildIndex, window, positionProjection);
    Object uidOfChild = getUidOfChild(childIndexByWindowIndex);
    Object windowUid = window.uid;
    // A window whose uid is the single-window uid takes the plain child uid; any other window uid
    // is paired with the child uid, so equal window uids from different children stay distinct.
    if (!MediaTimeline.Window.SINGLE_WINDOW_UID.equals(windowUid)) {
      uidOfChild = Pair.create(uidOfChild, windowUid);
    }
    window.uid = uidOfChild;
    // The child fills the window in its own local terms, so both period bounds are shifted by the
    // child's first global period index.
    window.firstPeriodIndex += firstPeriodIndexByChildIndex;
    window.lastPeriodIndex += firstPeriodIndexByChildIndex;
    return window;
  }

  @Override // MediaTimeline
  public final Object getUidOfPeriod(int periodIndex) {
    int childIndexByPeriodIndex = getChildIndexByPeriodIndex(periodIndex);
    int firstPeriodIndexByChildIndex = getFirstPeriodIndexByChildIndex(childIndexByPeriodIndex);
    Pair uid =
        Pair.create(
            getUidOfChild(childIndexByPeriodIndex),
            getTimelineByChildIndex(childIndexByPeriodIndex).getUidOfPeriod(periodIndex - firstPeriodIndexByChildIndex));
    return uid;
  }

  @Override // MediaTimeline
  public final MediaTimeline.Period getPeriod(int periodIndex, MediaTimeline.Period period, boolean setIds) {
    int childIndexByPeriodIndex = getChildIndexByPeriodIndex(periodIndex);
    int firstWindowIndexByChildIndex = getFirstWindowIndexByChildIndex(childIndexByPeriodIndex);
    int firstPeriodIndexByChildIndex = getFirstPeriodIndexByChildIndex(childIndexByPeriodIndex);
    getTimelineByChildIndex(childIndexByPeriodIndex)
        .getPeriod(periodIndex - firstPeriodIndexByChildIndex, period, setIds);
    // Moves the child-local window index into the global range; with setIds the period uid becomes
    // the same pair of child uid and child period uid that getUidOfPeriod builds.
    period.windowIndex += firstWindowIndexByChildIndex;
    if (setIds) {
      Object childPeriodUid = period.uid;
      // Fails at once with NullPointerException if the child left the uid null even though setIds
      // was requested.
      childPeriodUid.getClass();
      period.uid = Pair.create(getUidOfChild(childIndexByPeriodIndex), childPeriodUid);
    }
    return period;
  }

  @Override // MediaTimeline
  public final MediaTimeline.Period getPeriodByUid(Object uid, MediaTimeline.Period period) {
    // Unlike getIndexOfPeriod, this casts without checking, so a uid that is not a Pair throws
    // ClassCastException, and an unknown child uid is not caught here.
    Pair pair = (Pair) uid;
    Object childUid = pair.first;
    Object periodUid = pair.second;
    int childIndexByUid = getChildIndexByUid(childUid);
    int firstWindowIndexByChildIndex = getFirstWindowIndexByChildIndex(childIndexByUid);
    getTimelineByChildIndex(childIndexByUid)
        .getPeriodByUid(periodUid, period);
    period.windowIndex += firstWindowIndexByChildIndex;
    // The caller's global pair replaces the child-local uid the child just wrote.
    period.uid = uid;
    return period;
  }
}
