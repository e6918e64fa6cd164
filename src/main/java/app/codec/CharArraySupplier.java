/*
 * A Supplier that returns a new, zero-filled 8192-char array on every call.
 */
package app.codec;

import java.util.function.Supplier;

public final class CharArraySupplier implements Supplier {

    @Override
    public final Object get() {
        return new char[8192];
    }
}
