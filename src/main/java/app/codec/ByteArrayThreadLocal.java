/*
 * Gives each thread its own 8192-byte array, created the first time that thread calls get.
 */
package app.codec;

public final class ByteArrayThreadLocal extends ThreadLocal {

    public final ByteArraySupplier supplier;

    public ByteArrayThreadLocal(ByteArraySupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        // Throws NullPointerException if supplier is null. The array does not come from the
        // supplier.
        supplier.getClass();
        return new byte[8192];
    }
}
