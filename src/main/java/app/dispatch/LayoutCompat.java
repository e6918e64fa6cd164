/*
 * Static wrappers: one creates a temp file inside a given folder with the same fixed prefix that
 * ConfigCompat uses, and the other sets a static layout builder's justification mode.
 */
package app.dispatch;

import android.text.StaticLayout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class LayoutCompat {
    public static Path createTikaTempFileIn(Path folder, String suffix, FileAttribute[] fileAttributes) throws IOException {
        // The file is created inside folder, which must already exist; otherwise createTempFile
        // throws an IOException.
        return Files.createTempFile(folder, "apache-tika-", suffix, fileAttributes);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int justificationType) {
        builder.setJustificationMode(justificationType);
    }
}
