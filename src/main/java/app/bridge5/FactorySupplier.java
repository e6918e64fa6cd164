/*
 * Supplies one of two objects depending on kind. Kind 0 builds a new media source factory for the
 * Context held in source, combining a data source factory with default extractors. Any other kind
 * returns SimpleBasePlayer.X applied to the State held in source.
 */
package app.bridge5;

import android.content.Context;

import extractorfactory.DefaultExtractorsFactory;

import functional.Supplier;

import io.bidmachine.media3.common.SimpleBasePlayer;

// Supplier wrapper for factory pattern
public final class FactorySupplier implements Supplier {
    public final int kind;
    public final Object source;

    public FactorySupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        // The cast in each branch must match the object the constructor received: a Context paired
        // with kind 1 fails with a ClassCastException.
        switch(this.kind) {
            case 0: {
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                com.google.android.exoplayer2.upstream.b.a_2 dataSourceFactory =
                        new com.google.android.exoplayer2.upstream.b.a_2((Context)this.source);
                com.google.android.exoplayer2.source.d_2 mediaSourceFactory =
                        new com.google.android.exoplayer2.source.d_2(dataSourceFactory, extractorsFactory);
                return mediaSourceFactory;
            }
            default: {
                SimpleBasePlayer.State state1 = (SimpleBasePlayer.State)this.source;
                return SimpleBasePlayer.X(state1);
            }
        }
    }
}
