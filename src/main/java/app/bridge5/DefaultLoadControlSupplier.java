/*
 * Returns a new DefaultLoadControl, with a fresh Allocator and fixed buffer numbers, on every get
 * call.
 */
package app.bridge5;

import functional.Supplier;

import upstream.Allocator;

public final class DefaultLoadControlSupplier implements Supplier {

    @Override
    public final Object get() {
        return new DefaultLoadControl(new Allocator(), 50000, 50000, 2500, 5000);
    }
}
