/*
 * Adapter whose kind field makes apply_2 either parse a string with RegistryXmlParser or serialise
 * a track-selection override to a Bundle, and makes invoke check a listener's type. Each remaining
 * interface method forwards to a single call, including a success listener that calls handle on
 * the result it receives and a predicate over ad markup. Static helpers trim a string, pass five
 * numbers through NumberChecks and log a warning.
 */
package app.media;

import android.util.Log;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import io.bidmachine.media3.common.TrackSelectionOverride;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;

import callbacks.Notifier;
import common.ListenerRegistry.EventHandler;
import common.NumberChecks;
import decode.DecoderState;
import legacy.LegacySession;
import support.ListenerQueue.PlayerListener;
import sync.SuccessHandler;

public final class ResultMapper implements EventHandler, CheckedFunction, FeatureManager.Callback, Predicate, PlayerListener, Notifier, OnSuccessListener {
    public final int kind;

    @Override
    public Object apply_2(Object obj) {
        switch (kind) {
            case 3:
                return RegistryXmlParser.a((String) obj);
            case 7:
                // Kind 7 takes the media3 TrackSelectionOverride. Every kind other than 3 and 7,
                // including 0 and 6 from the extra constructors, expects a
                // DefaultTrackSelector.SelectionOverride instead.
                return ((TrackSelectionOverride) obj).toBundle();
            default:
                return ((DefaultTrackSelector.SelectionOverride) obj).toBundle();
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
        AppEventsManager$start$1.m(z);
    }

    /**
     * The success result must itself be a SuccessHandler; any other type makes the cast throw
     * ClassCastException.
     */
    @Override
    public void onSuccess(Object obj) {
        ((SuccessHandler) obj).handle();
    }

    @Override
    public boolean test(Object obj) {
        return UbCache.a((AdMarkup) obj);
    }

    public ResultMapper(Session.Listener listener, int i) {
        this(0);
    }

    public ResultMapper(LegacySession.Listener listener, com.google.android.exoplayer2.m_2 item, DecoderState state) {
        this(6);
    }

    public ResultMapper(int i) {
        this.kind = i;
    }

    public static String substringBetween(int k, int beginIdx, String s) {
        // Keeps the characters from beginIdx up to k before the end, so (2, 1, "abcdef") gives
        // "bcd". It throws StringIndexOutOfBoundsException when beginIdx is greater than
        // s.length() - k.
        return s.substring(beginIdx, s.length() - k);
    }

    public static void checkAll(int i, int i2, int i4, int i3, int i5) {
        // The checks run in the order i, i2, i4, i3, i5; if one throws, the later values are never
        // checked.
        NumberChecks.check(i);
        NumberChecks.check(i2);
        NumberChecks.check(i4);
        NumberChecks.check(i3);
        NumberChecks.check(i5);
    }

    public static void logWarning(int i, String s, String s1) {
        // The message is s followed by the number, so (3, "retry ", "Net") logs "retry 3" under
        // the tag "Net".
        Log.w(s1, new StringBuilder(s).append(i).toString());
    }
}
