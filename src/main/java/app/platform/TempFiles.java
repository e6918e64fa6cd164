/*
 * Creates temporary files in the default temporary directory, with names that start with a fixed
 * prefix.
 */
package app.platform;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class TempFiles {

  /**
   * The attrs are applied atomically at creation, and an attribute the file system cannot set that
   * way makes the call throw instead of creating the file.
   */
  public static Path createTempFile(final FileAttribute<?>[] attrs) throws IOException {
    return Files.createTempFile("tika-external2-", "", attrs);
  }

  public static void referenceNoFollowLinksOption() {
    @SuppressWarnings("unused")
    final LinkOption option = LinkOption.NOFOLLOW_LINKS;
  }
}
