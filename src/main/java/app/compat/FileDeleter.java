/*
 * Deletes the path if it exists and ignores whether anything was removed, while other I/O failures
 * propagate to the caller.
 */
package app.compat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileDeleter {
    public static void deleteFileIfExists(Path path) throws IOException {
        Files.deleteIfExists(path);
    }
}
