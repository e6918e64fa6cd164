/*
 * A Supplier that returns a new, zero-filled 8192-byte array on every call.
 */
package app.codec;

import java.util.function.Supplier;

public final class ByteArraySupplier implements Supplier {

    @Override
    public final Object get() {
        return new byte[8192];
    }
}
