/*
 * Pairs a tag with an optional wrapped LogSessionId for a playback session. The tag-only
 * constructor leaves the session id null, and the others wrap or take a holder. Every instance
 * gets its own fresh lock object. Because the lock takes part in equals and hashCode, two separate
 * instances are never equal, even when they share a tag and holder.
 */
package app.media;

import android.media.metrics.LogSessionId;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

/** Identifier for a playback session. */
@x2.y_2
public final class PlaybackSessionId {

  /** The tag of this playback session. */
  public final String tag;

  /**
   * Null when built by the tag-only constructor or when a null holder is passed in.
   */
  @Nullable public final SessionIdHolder sessionId;
  /**
   * A new object for each instance. It is declared nullable, but every constructor sets it.
   */
  @Nullable public final Object lock;

  /** Creates an instance with the given {@code logSessionId} and {@code tag}. */
  @RequiresApi(31)
  public PlaybackSessionId(LogSessionId logSessionId, String tag) {
    this(new SessionIdHolder(logSessionId), tag);
  }

  /**
   * Creates an instance with the given {@code tag} and no session id.
   *
   * <p>This instance can only be used on platforms before API level 31.
   */
  public PlaybackSessionId(String tag) {
    x2.a_2.d(x2.C_2.a < 31);
    this.tag = tag;
    sessionId = null;
    lock = new Object();
  }

  public PlaybackSessionId(@Nullable SessionIdHolder sessionId, String tag) {
    this.sessionId = sessionId;
    this.tag = tag;
    lock = new Object();
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PlaybackSessionId)) {
      return false;
    }
    PlaybackSessionId that = (PlaybackSessionId) other;
    return Objects.equals(tag, that.tag)
        && Objects.equals(sessionId, that.sessionId)
        && Objects.equals(lock, that.lock);
  }

  @Override
  public int hashCode() {
    @Nullable SessionIdHolder sessionId = this.sessionId;
    Object lock = this.lock;
    return Objects.hash(tag, sessionId, lock);
  }

  /** Holds the underlying {@link LogSessionId}. */
  @RequiresApi(31)
  public static final class SessionIdHolder {

    /**
     * Wraps the platform's LOG_SESSION_ID_NONE.
     */
    public static final SessionIdHolder NONE = new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);

    public final LogSessionId sessionId;

    public SessionIdHolder(LogSessionId sessionId) {
      this.sessionId = sessionId;
    }
  }

  static {
    // Builds one instance and discards it. When x2.C_2.a is below 31 it uses the tag-only
    // constructor; otherwise it uses the NONE holder, so NONE is read only on the second branch.
    if (x2.C_2.a < 31) {
      new PlaybackSessionId("");
    } else {
      new PlaybackSessionId(SessionIdHolder.NONE, "");
    }
  }
}
