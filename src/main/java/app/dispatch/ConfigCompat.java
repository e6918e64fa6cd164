/*
 * Static wrappers: one creates a temp file in the default temp directory with a fixed prefix, and
 * the other writes a configuration's colorMode field directly.
 */
package app.dispatch;

import android.content.res.Configuration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class ConfigCompat {
    public static Path createTikaTempFile(String suffix, FileAttribute[] fileAttributes) throws IOException {
        // A null suffix makes the file end in ".tmp". The attributes are applied when the file is
        // created, and any failure surfaces as IOException.
        return Files.createTempFile("apache-tika-", suffix, fileAttributes);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
