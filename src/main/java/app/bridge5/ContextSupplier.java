/*
 * Builds a new DefaultRenderersFactory from the stored Context on every get call. Nothing is
 * cached, so each call returns a distinct object.
 */
package app.bridge5;

import android.content.Context;

import functional.Supplier;

public final class ContextSupplier implements Supplier {
    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this.context);
        return renderersFactory;
    }
}
