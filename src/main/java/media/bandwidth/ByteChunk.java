/*
 * Holds a byte array together with a length, and both are fixed at construction.
 */
package media.bandwidth;

import media.util.InternalApi;

@InternalApi
public final class ByteChunk {
    public final byte[] data;
    public final int length;

    public ByteChunk(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
