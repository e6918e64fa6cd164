/*
 * Creates a new DefaultTrackSelector for the stored Context on each get call, so no two callers
 * share a selector obtained through it.
 */
package app.bridge5;

import android.content.Context;

import functional.Supplier;

import trackselection.DefaultTrackSelector;

public final class MediaSourceSupplier implements Supplier {
    public final Context context;

    public MediaSourceSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context);
        return trackSelector;
    }
}
