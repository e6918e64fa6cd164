/*
 * Accepts a directory entry when its name begins with the prefix fixed at construction, ignoring
 * the directory argument; the match is case-sensitive.
 */
package crashreport.events;

import java.io.File;
import java.io.FilenameFilter;

/** Only allows files starting with the given prefix. Used to filter files in a directory. */
public final class PrefixFileFilter implements FilenameFilter {
  public final String prefix;

  public PrefixFileFilter(String inputPrefix) {
    prefix = inputPrefix;
  }

  @Override
  public final boolean accept(File dir, String name) {
    return name.startsWith(prefix);
  }
}
