/*
 * Bundles several small callbacks, and the kind field matters only to invoke: kind 0 treats the
 * event target as a current playback listener and any other kind treats it as a legacy one, and in
 * both cases the handler only rejects a null listener. The remaining members forward a purchase
 * update, a DRM event dispatcher and a dependency scope to their library handlers. One static
 * helper adds a fixed amount to the encoded size of a lazy string list element.
 */
package app.media;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.LazyStringList;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.inmobi.media.ca_2;

import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.List;

import app.callbacks2.DecoderStats;
import app.components.DependencyScope;
import app.components.ValueFactory;
import app.legacyanalytics.LegacyPlaybackListener;
import app.legacylisteners.LegacyListenerGroup.LegacyEventHandler;
import app.listeners.ListenerGroup.EventHandler;

public final class DrmEventAdapter implements EventHandler, PurchasesUpdatedListener, ValueFactory, LegacyEventHandler, Consumer {
    public final int kind;

    /**
     * Both arguments are discarded, and kind becomes 0.
     */
    public DrmEventAdapter(PlaybackListener.EventInfo store, DecoderStats k) {
        this.kind = 0;
    }

    /**
     * Both arguments are discarded, and kind becomes 4, which invoke treats as legacy.
     */
    public DrmEventAdapter(LegacyPlaybackListener.EventInfo store, boolean loadError) {
        this.kind = 4;
    }

    public DrmEventAdapter(int key) {
        this.kind = key;
    }

    public static int computeStringListSize(LazyStringList list, int index, int key) {
        // For example, the raw element "hello" encodes to 6 bytes (one length byte plus five), so
        // a key of 1 gives 7.
        return GeneratedMessageV3.computeStringSizeNoTag(list.getRaw(index)) + key;
    }

    @Override
    public void accept(Object obj) {
        DefaultDrmSession.b((DrmSessionEventListener.EventDispatcher) obj);
    }

    @Override
    public Object provide(DependencyScope scope) {
        return FirebaseSessionsRegistrar.b(scope);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((LegacyPlaybackListener) obj).getClass();
                return;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        ca_2.b(billingResult, list);
    }
}
