/*
 * Gives each thread its own 8192-char array, created the first time that thread calls get.
 */
package app.codec;

public final class CharArrayThreadLocal extends ThreadLocal {

    public final CharArraySupplier supplier;

    public CharArrayThreadLocal(CharArraySupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        // Throws NullPointerException if supplier is null. The array does not come from the
        // supplier.
        supplier.getClass();
        return new char[8192];
    }
}
