/*
 * Returns the same stored value on every get call. It creates nothing and never changes what it
 * returns.
 */
package app.bridge5;

import functional.Supplier;

public final class ValueSupplier implements Supplier {
    public final com.google.android.exoplayer2.source.h_2.a_2 value;

    public ValueSupplier(com.google.android.exoplayer2.source.h_2.a_2 value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
