/*
 * Orders files by the first SORT_KEY_LENGTH characters of their names, so the zero-padded counter
 * decides the order and a trailing "_" is ignored.
 */
package crashreport.events;

import java.io.File;
import java.util.Comparator;

/** Sorts event files by the first SORT_KEY_LENGTH characters of their names. */
public final class EventNameComparator implements Comparator<File> {
  @Override
  public final int compare(File file1, File file2) {
    // Both names must have at least SORT_KEY_LENGTH characters, or substring throws.
    final String name1 = file1.getName().substring(0, CrashEventStore.SORT_KEY_LENGTH);
    final String name2 = file2.getName().substring(0, CrashEventStore.SORT_KEY_LENGTH);
    return name1.compareTo(name2);
  }
}
