/*
 * Adapter whose kind field picks what apply_2 and invoke do, while each other interface method
 * forwards to one fixed helper. apply_2 either returns its input, parses a float, or rebuilds a
 * Timeline.Period from a Bundle; invoke only checks the listener's type. Static helpers build a
 * report object from a name, join four strings and take an unmodifiable copy of a map.
 */
package app.media;

import android.os.Bundle;

import com.applovin.impl.h3_2;
import com.applovin.impl.j3_2;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.CheckedFunction;

import io.bidmachine.media3.common.Timeline;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import actions.ActionHandler;
import callbacks.Notifier;
import common.ListenerRegistry.EventHandler;
import legacy.LegacySession;
import support.ListenerQueue.PlayerListener;

public final class ValueConverter implements EventHandler, ActionHandler, CheckedFunction, h3_2.a_2, FeatureManager.Callback, Predicate, PlayerListener, Notifier {
    public final int kind;

    @Override
    public Object a(Object obj) {
        return j3_2.b((Long) obj);
    }

    @Override
    public Object apply_2(Object obj) {
        switch (kind) {
            case 1:
                // Kind 1 is the identity: the same object comes back with no cast or copy.
                return obj;
            case 2:
                // Kind 2 parses with Float.parseFloat, so "1.5" gives 1.5f, null throws
                // NullPointerException and "abc" throws NumberFormatException; the result is
                // boxed. Any kind other than 1 and 2 treats the input as a Bundle.
                return Float.valueOf(Float.parseFloat((String) obj));
            default:
                return Timeline.Period.fromBundle((Bundle) obj);
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((Session) obj).getClass();
                return;
            default:
                ((LegacySession) obj).getClass();
                return;
        }
    }

    @Override
    public void onCompleted(boolean z) {
        AppEventsManager$start$1.b(z);
    }

    @Override
    public boolean test(Object obj) {
        return ExpirationBasedDnsResourceCache.b((Map) obj);
    }

    /**
     * Delegates to kind 9, which invoke handles as a LegacySession; the listener and flag are not
     * stored.
     */
    public ValueConverter(int unused, LegacySession.Listener listener, boolean z) {
        this(9);
    }

    public ValueConverter(Session.Listener listener, boolean z) {
        this(0);
    }

    public ValueConverter(int i) {
        this.kind = i;
    }

    public static com.mbridge.msdk.foundation.same.report.l_2 createFromName(String str) {
        return new com.mbridge.msdk.foundation.same.report.l_2.b(str).a();
    }

    public static String concat4(String str, String str2, String str3, String str4) {
        // Null arguments become the text "null", so ("a", null, "b", "c") gives "anullbc".
        return str + str2 + str3 + str4;
    }

    public static Map copyUnmodifiable(HashMap map) {
        // Copies first and then wraps, so later changes to the passed map do not show through the
        // result.
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
