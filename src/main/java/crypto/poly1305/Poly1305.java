/*
 * Computes a 16-byte Poly1305 tag over a message with a 32-byte key, alongside two small argument
 * checks and a bit-mixing helper. computeMac turns the first key half into clamped 26-bit limbs of
 * r. It then feeds the message in 16-byte blocks through h = (h + block) * r mod 2^130 - 5, fully
 * reduces h and adds the second key half s modulo 2^128. readLe32 and writeLe32 do all
 * little-endian conversion, and the methods share no state.
 */
package crypto.poly1305;

import java.util.Arrays;

public final class Poly1305
{
    /**
     * Zero passes; a negative value throws with its name and value in the message.
     */
    public static void checkNonNegative(long value, String name) {
        if (value >= 0) {
            return;
        }
        throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
    }

    public static void requireExact(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static byte[] computeMac(byte[] key, byte[] message) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // r, clamped and split into 26-bit limbs
        long r0 = readLe32(0, key) & 67108863;
        long r1 = (readLe32(3, key) >> 2) & 67108611;
        long r2 = (readLe32(6, key) >> 4) & 67092735;
        long r3 = (readLe32(9, key) >> 6) & 66076671;
        long r4 = (readLe32(12, key) >> 8) & 1048575;
        // Since 2^130 equals 5 modulo 2^130 - 5, product terms that reach 2^130 fold back times 5.
        // These premultiplied limbs let each t below fold them in one step.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;
        // Holds up to 16 message bytes plus the appended 1 byte, whose position marks the block
        // length.
        byte[] block = new byte[17];
        long h1 = 0;
        int i = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        long h0 = 0;
        // An empty message skips the loop, leaving h at zero, so the tag is just s.
        while (i < message.length) {
            int length = Math.min(16, message.length - i);
            System.arraycopy(message, i, block, 0, length);
            // For a 4-byte tail the 1 goes to block[4] and bytes 5 to 16 are zeroed, so bytes left
            // from the previous full block cannot leak in. A full block puts the 1 in block[16],
            // which d4 shifts into bit 128.
            block[length] = 1;
            if (length != 16) {
                Arrays.fill(block, length + 1, 17, (byte) 0);
            }
            // h += block, then h *= r modulo 2^130 - 5
            long d0 = h0 + (readLe32(0, block) & 67108863);
            long d1 = h1 + ((readLe32(3, block) >> 2) & 67108863);
            long d2 = h2 + ((readLe32(6, block) >> 4) & 67108863);
            long d3 = h3 + ((readLe32(9, block) >> 6) & 67108863);
            long d4 = h4 + (((readLe32(12, block) >> 8) & 67108863) | (block[16] << 24));
            // Schoolbook product of the five limbs of h and r, where terms past limb 4 use the s
            // values. Each t also takes the bits above 26 of the one before.
            long t0 = d4 * s1 + (d3 * s2 + (d2 * s3 + (d1 * s4 + d0 * r0)));
            long t1 = d4 * s2 + (d3 * s3 + (d2 * s4 + (d1 * r0 + d0 * r1))) + (t0 >> 26);
            long t2 = d4 * s3 + (d3 * s4 + (d2 * r0 + (d1 * r1 + d0 * r2))) + (t1 >> 26);
            long t3 = d4 * s4 + (d3 * r0 + (d2 * r1 + (d1 * r2 + d0 * r3))) + (t2 >> 26);
            long t4 = d4 * r0 + (d3 * r1 + (d2 * r2 + (d1 * r3 + d0 * r4))) + (t3 >> 26);
            h4 = t4 & 67108863;
            // The carry out of limb 4 sits at 2^130, so it re-enters limb 0 times 5. h1 may
            // briefly exceed 26 bits, which the next block or the final carry pass absorbs.
            long carry = (t4 >> 26) * 5 + (t0 & 67108863);
            h1 = (t1 & 67108863) + (carry >> 26);
            i += 16;
            h2 = t2 & 67108863;
            h3 = t3 & 67108863;
            h0 = carry & 67108863;
        }
        // full carry propagation
        long c2 = h2 + (h1 >> 26);
        long f2 = c2 & 67108863;
        long c3 = h3 + (c2 >> 26);
        long f3 = c3 & 67108863;
        long c4 = h4 + (c3 >> 26);
        long f4 = c4 & 67108863;
        long c0 = (c4 >> 26) * 5 + h0;
        long f0 = c0 & 67108863;
        long f1 = (h1 & 67108863) + (c0 >> 26);
        // g = h + 5 - 2^130; keep h when g is negative, otherwise take g
        long g0 = f0 + 5;
        long g1 = f1 + (g0 >> 26);
        long g2 = f2 + (g1 >> 26);
        long g3 = f3 + (g2 >> 26);
        long g4 = f4 + (g3 >> 26) - 67108864;
        // keepMask is all ones when g4 is negative, meaning h is below 2^130 - 5, and zero
        // otherwise. The two masks choose between h and g without a branch.
        long keepMask = g4 >> 63;
        long selectMask = ~keepMask;
        long o1 = f1 & keepMask | g1 & 67108863 & selectMask;
        long o2 = f2 & keepMask | g2 & 67108863 & selectMask;
        long o3 = f3 & keepMask | g3 & 67108863 & selectMask;
        // add s from the second half of the key
        long w0 = readLe32(16, key) + ((f0 & keepMask | g0 & 67108863 & selectMask | o1 << 26) & 4294967295L);
        long w1 = readLe32(20, key) + ((o1 >> 6 | o2 << 20) & 4294967295L) + (w0 >> 32);
        long w2 = readLe32(24, key) + ((o2 >> 12 | o3 << 14) & 4294967295L) + (w1 >> 32);
        long w3 = (readLe32(28, key) + (((g4 & selectMask | f4 & keepMask) << 8 | o3 >> 18) & 4294967295L) + (w2 >> 32)) & 4294967295L;
        byte[] mac = new byte[16];
        writeLe32(mac, w0 & 4294967295L, 0);
        writeLe32(mac, w1 & 4294967295L, 4);
        writeLe32(mac, w2 & 4294967295L, 8);
        writeLe32(mac, w3, 12);
        return mac;
    }

    /**
     * The int OR can come out negative, so the long mask returns it to the range 0 to 2^32 - 1.
     * The caller must ensure offset + 3 is within the array.
     */
    public static long readLe32(int offset, byte[] bytes) {
        return (((bytes[offset + 3] & 255) << 24) | (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16)) & 4294967295L;
    }

    /**
     * Stores the low 32 bits of value, least significant byte first, in out[offset] to out[offset
     * + 3].
     */
    public static void writeLe32(byte[] out, long value, int offset) {
        int k = 0;
        while (k < 4) {
            out[offset + k] = (byte) (value & 255);
            k++;
            value >>= 8;
        }
    }

    // Within each three-bit group, bit 0 is kept, bit 1 becomes (bit1 | bit2) and bit 2 becomes (bit1 & bit2).
    public static final int spreadBits(int value) {
        int middle = 0x12492492 & value;
        int high = 0x24924924 & value;
        return value & 0xc9249249 | (high >> 1 | middle) | middle << 1 & high;
    }

}
