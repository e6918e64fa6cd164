/*
 * Returns the same VastRenderScope given to the constructor on every get call, creating nothing
 * new.
 */
package app.bridge5;

import functional.Supplier;

public final class InstanceSupplier implements Supplier {
    public final VastRenderScope instance;

    public InstanceSupplier(VastRenderScope vastRenderScope) {
        this.instance = vastRenderScope;
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
