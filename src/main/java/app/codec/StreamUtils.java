/*
 * Provides null-tolerant closing and a buffered copy loop between streams. The static initializer
 * runs once, when the class is first used, and creates the shared empty array.
 */
package app.codec;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * General IO stream manipulation utilities.
 */
public final class StreamUtils {

    /**
     * Can be shared freely, since a zero-length array holds nothing to change.
     */
    public static final byte[] EMPTY_BYTES;

    static {
        char separatorChar = File.separatorChar;
        EMPTY_BYTES = new byte[0];
        System.lineSeparator();
        LineEnding.LF.getClass();
        LineEnding.CRLF.getClass();
        ByteArraySupplier byteArraySupplier = new ByteArraySupplier();
        new ByteArrayThreadLocal(byteArraySupplier);
        CharArraySupplier charArraySupplier = new CharArraySupplier();
        new CharArrayThreadLocal(charArraySupplier);
    }

    /**
     * Closes a {@link Closeable} unconditionally.
     *
     * @param closeable the {@link Closeable} to close, may be null or already closed.
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            // A null argument does nothing. Any Exception from close, runtime ones included, is
            // swallowed, while an Error still propagates.
            if (closeable != null) {
                closeable.close();
            }
        } catch (final Exception ignored) {
            // ignore
        }
    }

    /**
     * Copies bytes from an {@link InputStream} to an {@link OutputStream}.
     *
     * @param inputStream the {@link InputStream} to read.
     * @param outputStream the {@link OutputStream} to write.
     * @return the number of bytes copied, or -1 if greater than {@link Integer#MAX_VALUE}
     * @throws NullPointerException if the input or output is null.
     * @throws IOException          if an I/O error occurs.
     */
    public static int copy(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        // Allocates a fresh buffer per call, so concurrent copies never share one.
        byte[] buffer = new byte[8192];
        Objects.requireNonNull(inputStream, "inputStream");
        Objects.requireNonNull(outputStream, "outputStream");
        long count = 0;
        int n;
        // Loops until read returns -1. A 20000-byte input read in full chunks goes 8192, 8192,
        // 3616 and returns 20000. Neither stream is closed here.
        while (-1 != (n = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, n);
            count += n;
        }
        // Counting in a long avoids overflow. Past Integer.MAX_VALUE, for example with a 3 GiB
        // stream, every byte is still copied but -1 is returned.
        return count > Integer.MAX_VALUE ? -1 : (int) count;
    }
}
