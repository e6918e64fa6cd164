package subtitle;

import text.Cue;
import text.Subtitle;

import media.Assertions;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} consisting of at most a single {@link Cue}.
 */
public final class SingleCueSubtitle implements Subtitle {

  /**
   * Shared instance with no cues.
   */
  public static final SingleCueSubtitle EMPTY = new SingleCueSubtitle();

  public final List<Cue> cues;

  /**
   * Creates an instance with no cues.
   */
  public SingleCueSubtitle() {
    cues = Collections.emptyList();
  }

  /**
   * @param cue The single {@link Cue} for this {@link Subtitle}.
   */
  public SingleCueSubtitle(Cue cue) {
    cues = Collections.singletonList(cue);
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // The only event time is 0. Times before 0 get index 0, and later times get -1 because no
    // event follows.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public int getEventTimeCount() {
    // Always 1, even for EMPTY.
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    // Only index 0 exists.
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // The cue list applies from time 0 on, and negative times get none.
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

}
