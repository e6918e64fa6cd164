/*
 * Holds an empty no-op method and a pass-through to Files.createDirectories.
 */
package app.callbacks;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class FileSystemUtils {
    public static void doNothing() {
    }

    public static void createDirectories(Path path, FileAttribute[] fileAttributeArr) throws IOException {
        // Also creates any missing parents; a directory that already exists isn't an error.
        Files.createDirectories(path, fileAttributeArr);
    }
}
