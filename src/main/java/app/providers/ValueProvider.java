/*
 * Packs numbers into a long as float bits under a high marker word, tests that marker, and
 * supplies a new callback registry on each get.
 */
package app.providers;

import app.callbacks2.CallbackRegistry;

import javax.inject.Provider;

import slots.Slot;
import slots.Slots;

public final class ValueProvider implements Provider {
    public static final long packDouble(double v) {
        // 4294967296 is 1 shifted left by 32, so the high word becomes 1; the double is narrowed
        // to float first.
        return packFloatBits(4294967296L, (float) v);
    }

    public static final long packInt(int i) {
        // The int widens to float, so 1 packs to 0x13F800000, while 16777217 rounds and packs like
        // 16777216.
        return packFloatBits(4294967296L, i);
    }

    public static final boolean hasNoHighBits(long j) {
        Slot[] slots = Slots.ALL;
        // Tests only bits 32 to 39, so packInt(1) yields false.
        return (j & 0xff00000000L) == 0L;
    }

    /**
     * The mask stops a negative float's sign-extended bits from overwriting the high word.
     */
    public static final long packFloatBits(long j, float f) {
        // Keeps the high bits of j and stores the float bits in the low 32 bits.
        long floatToIntBits = j | (Float.floatToIntBits(f) & 4294967295L);
        Slot[] slots = Slots.ALL;
        return floatToIntBits;
    }

    @Override // javax.inject.Provider
    public Object get() {
        CallbackRegistry registry = CallbackRegistry.create();
        com.moloco.sdk.internal.publisher.a_2.d(registry);
        return registry;
    }
}
