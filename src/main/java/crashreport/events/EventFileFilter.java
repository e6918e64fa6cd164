/*
 * Accepts a directory entry exactly when its name begins with "event", ignoring the directory
 * argument and whatever follows the prefix.
 */
package crashreport.events;

import java.io.File;
import java.io.FilenameFilter;

/** Only allows files starting with "event". Used to filter files in a directory. */
public final class EventFileFilter implements FilenameFilter {
  @Override
  public final boolean accept(File dir, String name) {
    return name.startsWith("event");
  }
}
