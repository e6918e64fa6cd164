/*
 * Several small callbacks share this class, and kind matters only to invoke, where 0 selects the
 * current listener type and anything else the legacy one. The extractor source yields a single
 * fresh simple extractor on each call, and the consumer signals removed DRM keys. The static
 * helpers build strings and iterate protobuf map entries.
 */
package app.media;

import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.explorestack.protobuf.MapField;

import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.Iterator;

import app.actions.ActionHandler;
import app.extractors.ExtractorSource;
import app.extractors.StreamExtractor;
import app.formats.SimpleExtractor;
import app.legacyanalytics.LegacyPlaybackListener;
import app.legacylisteners.LegacyListenerGroup.LegacyEventHandler;
import app.listeners.ListenerGroup.EventHandler;

public final class ExtractorsFactoryAdapter implements EventHandler, ActionHandler, ExtractorSource, LegacyEventHandler, Consumer {
    public final int kind;

    /**
     * Only kind is kept; obj and z are discarded.
     */
    public ExtractorsFactoryAdapter(int key, Object obj, boolean z) {
        this.kind = key;
    }

    public ExtractorsFactoryAdapter(int i) {
        this.kind = i;
    }

    public static String concat(int i, String str, String str2, String str3) {
        // For example, 3 with "a", "b" and "c" gives "a3bc".
        return new StringBuilder(str).append(i).append(str2).append(str3).toString();
    }

    public static Iterator entryIterator(MapField mapField) {
        return mapField.getMap().entrySet().iterator();
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }

    @Override
    public Object apply(Object obj) {
        return q2_2.u((v4_2) obj);
    }

    @Override
    public StreamExtractor[] createExtractors() {
        // A new array and a new extractor are created on every call, so callers never share
        // extractor state.
        return new StreamExtractor[]{new SimpleExtractor()};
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
}
