/*
 * Supplies the RemoteConfigManager singleton as a Provider and carries two static bit-level
 * helpers: one joins an int with a default into a long, and the other reads a clock value from a
 * packet through a ByteArrayReader.
 */
package app.factory;

import app.common.Checks;

import app.media.ByteArrayReader;
import app.ui.Defaults;

import com.google.firebase.perf.config.RemoteConfigManager;

import javax.inject.Provider;

public final class RemoteConfigProvider implements Provider<RemoteConfigManager> {
    public static String[] strings;

    /**
     * Puts value in the high 32 bits and Defaults.defaultValue in the low 32 bits; the mask stops
     * a negative default from sign-extending over the high half, so value 1 with default -1 gives
     * 0x00000001FFFFFFFF.
     */
    public static final long packInt(int value) {
        int defaultValue = Defaults.defaultValue;
        return ((long) value << 32) | (defaultValue & 0xFFFFFFFFL);
    }

    // Reads the 33-bit clock value from the packet at the given position; -9223372036854775807L if absent.
    public static long readTimestamp(ByteArrayReader byteArrayReader, int position, int pid) {
        byteArrayReader.setPosition(position);
        if (byteArrayReader.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = byteArrayReader.readInt();
        if ((8388608 & header) != 0 || ((header >> 8) & 8191) != pid) {
            return -9223372036854775807L;
        }
        // Requires header flag 0x20, a length byte of at least 7, seven more bytes and flag 0x10
        // in the next byte; short-circuiting reads later bytes only if the earlier checks pass.
        if ((header & 32) != 0 && byteArrayReader.readUnsignedByte() >= 7 && byteArrayReader.bytesLeft() >= 7 && (byteArrayReader.readUnsignedByte() & 16) == 16) {
            byte[] bArr = new byte[6];
            byteArrayReader.readBytes(bArr, 0, bArr.length);
            // Takes bytes 0 to 3 whole and the top bit of byte 4, giving 33 bits; bytes 00 00 00
            // 01 80 give (1 << 1) | 1 = 3.
            return ((((long) bArr[0]) & 255) << 25) | ((((long) bArr[1]) & 255) << 17) | ((((long) bArr[2]) & 255) << 9) | ((((long) bArr[3]) & 255) << 1) | ((((long) bArr[4]) & 255) >> 7);
        }
        return -9223372036854775807L;
    }

    @Override
    public RemoteConfigManager get() {
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        Checks.checkNotNull(instance);
        return instance;
    }
}
