/*
 * Persists crash-report session events as JSON-encoded files named "event" plus a zero-padded
 * counter, inside one directory per session under fileStore.sessionsDir, and caps how many each
 * session keeps. persistEvent encodes and writes the event, then trimEvents deletes the oldest
 * non-high-priority files beyond the configured maxEvents. The shared eventCounter gives
 * increasing names within one store instance. getEventFiles and getSessionIds list the stored
 * report files and session directories, and the static read, write and delete helpers handle the
 * file I/O.
 */
package crashreport.events;

import android.util.Log;

import androidx.annotation.NonNull;

import common.FileManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import model.CrashReport;

import serialization.ReportJsonTransform;

import settings.SettingsProvider;

/**
 * Stores crash events as files, one directory per session, and lists the stored report files and
 * session ids.
 */
public final class CrashEventStore {
  public static final Charset UTF8 = Charset.forName("UTF-8");

  /** Length of the "event" prefix plus the 10-digit counter in an event file name. */
  public static final int SORT_KEY_LENGTH = 15;

  public static final ReportJsonTransform TRANSFORM = new ReportJsonTransform();

  public static final ReportFileComparator FILE_COMPARATOR = new ReportFileComparator();

  public static final EventFileFilter EVENT_FILE_FILTER = new EventFileFilter();

  public final FileStore fileStore;
  public final SettingsProvider settings;
  public final FileManager fileManager;

  /**
   * Shared by all sessions and threads; getAndIncrement hands each persisted event a distinct
   * number, starting at 0 for every new store.
   */
  public final AtomicInteger eventCounter = new AtomicInteger(0);

  public CrashEventStore(FileStore fileStore, SettingsProvider settings, FileManager fileManager) {
    this.fileStore = fileStore;
    this.settings = settings;
    this.fileManager = fileManager;
  }

  /**
   * @return all report files; the files of the legacy directory are sorted separately and come
   *     last.
   */
  public final ArrayList<File> getEventFiles() {
    // The primary and secondary directories are merged and sorted together before the legacy files
    // are appended, so legacy files never mix into that order.
    final ArrayList<File> eventFileSet = new ArrayList<>();

    eventFileSet.addAll(FileStore.toList(fileStore.reportsDir.listFiles()));
    eventFileSet.addAll(FileStore.toList(fileStore.secondaryReportsDir.listFiles()));

    Collections.sort(eventFileSet, FILE_COMPARATOR);

    List<File> legacyFiles = FileStore.toList(fileStore.legacyReportsDir.listFiles());
    Collections.sort(legacyFiles, FILE_COMPARATOR);
    eventFileSet.addAll(legacyFiles);

    return eventFileSet;
  }

  /**
   * @return a reverse-sorted set of the session ids that have a directory.
   */
  public final NavigableSet<String> getSessionIds() {
    // TreeSet sorts the directory names in natural string order and drops duplicates;
    // descendingSet returns a reversed view, so the lexicographically greatest id comes first.
    return new TreeSet<>(FileStore.toList(fileStore.sessionsDir.list())).descendingSet();
  }

  /** Writes the event to a new file of the session and trims the session's oldest events. */
  public final void persistEvent(@NonNull CrashReport.Session.Event event, @NonNull String sessionId, boolean isHighPriority) {
    // Read on every call, so a settings change takes effect at the next trim.
    final int maxEventsToKeep = settings.getSettings().sessionData.maxEvents;
    final String eventSerialized = ReportJsonTransform.ENCODER.encode(event);
    // The trailing "_" makes NonPendingEventFilter skip the file, so trimEvents never deletes
    // high-priority events.
    final String priority = isHighPriority ? "_" : "";
    // Example: counter value 42 gives "event0000000042", or "event0000000042_" when high priority;
    // the ten-digit padding makes string order match numeric order.
    final String fileName =
            "event" + String.format(Locale.US, "%010d", eventCounter.getAndIncrement()) + priority;
    try {
      // A failed write is only logged, and trimming still runs afterward.
      writeFile(fileStore.getSessionFile(sessionId, fileName), eventSerialized);
    } catch (IOException e) {
      Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
    }

    trimEvents(sessionId, maxEventsToKeep);
  }

  /**
   * Deletes each of the given files.
   */
  public static void deleteFiles(List<File> filesToDelete) {
    // The boolean from delete is ignored, so a file that cannot be removed is skipped without
    // notice.
    for (File file : filesToDelete) {
      file.delete();
    }
  }

  /** Reads the whole file as UTF-8 text. */
  @NonNull
  public static String readFile(@NonNull File file)
          throws IOException {
    // Bytes are collected in 8 KiB chunks and decoded once at the end, so a multi-byte UTF-8
    // character split across two reads still decodes correctly.
    final int bufSize = 8 * 1024;
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final byte[] buf = new byte[bufSize];
    try (FileInputStream fis = new FileInputStream(file)) {
      while (true) {
        int read = fis.read(buf);
        // read returns -1 at end of file; 0 also ends the loop.
        if (read <= 0) {
          break;
        }
        baos.write(buf, 0, read);
      }
    }
    return new String(baos.toByteArray(), UTF8);
  }

  /**
   * Creates or truncates the file and writes the string as UTF-8; try-with-resources closes and
   * flushes the writer even when write throws.
   */
  public static void writeFile(File file, String toWrite)
          throws IOException {
    try (OutputStreamWriter fileWriter =
                 new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
      fileWriter.write(toWrite);
    }
  }

  /** Removes events that are over the max number of events to keep per session. */
  private void trimEvents(String sessionId, int maxEventsToKeep) {
    final File directory = new File(fileStore.sessionsDir, sessionId);
    // Creates the session directory if it is missing; the result of mkdirs is ignored.
    directory.mkdirs();
    final List<File> eventFiles = FileStore.toList(directory.listFiles(new NonPendingEventFilter()));
    // Sorting by counter puts the oldest events first, so the loop deletes from the front.
    Collections.sort(eventFiles, new EventNameComparator());

    // Example: 12 files with a limit of 10 delete the first two, then return once remaining is 10;
    // a limit of 0 or less deletes every listed file.
    int remaining = eventFiles.size();
    for (File eventFile : eventFiles) {
      if (remaining <= maxEventsToKeep) {
        return;
      }

      FileStore.delete(eventFile);

      remaining--;
    }
  }

}
