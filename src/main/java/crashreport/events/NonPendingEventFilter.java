/*
 * Accepts names that begin with "event" and rejects those ending in "_", the suffix persistEvent
 * gives high-priority events.
 */
package crashreport.events;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Only allows files starting with "event" and not ending with "_". Used to filter files in a
 * directory.
 */
public final class NonPendingEventFilter implements FilenameFilter {
  @Override
  public final boolean accept(File dir, String name) {
    return name.startsWith("event") && !name.endsWith("_");
  }
}
