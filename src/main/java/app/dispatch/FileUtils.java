/*
 * Opens a file for line-by-line text reading, always decoding its bytes as UTF-8 whatever the
 * platform default charset is.
 */
package app.dispatch;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileUtils {
    public static BufferedReader openReader(Path path) throws IOException {
        return Files.newBufferedReader(path, StandardCharsets.UTF_8);
    }
}
