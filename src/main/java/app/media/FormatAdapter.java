/*
 * Adapter whose kind field chooses between parsing an integer string, rebuilding a Format from a
 * Bundle and turning a TrackGroupArray into a Bundle. The other methods forward to fixed helpers
 * or only check a listener's type. evaluate is a frame-id predicate over a version-like first
 * value and four character codes. The static helpers append a MaxAdFormat label and add a
 * RelativeLayout rule keyed by a substring hash.
 */
package app.media;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdFormat;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.smaato.sdk.video.fi.CheckedFunction;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;

import callbacks.Notifier;
import common.ListenerRegistry.EventHandler;
import legacy.LegacySession;
import support.ListenerQueue.PlayerListener;
import tags.TagDecoder;

public final class FormatAdapter implements EventHandler, CheckedFunction, FeatureManager.Callback, PlayerListener, Notifier, TagDecoder.FramePredicate {
    public final int kind;

    @Override
    public Object apply_2(Object obj) {
        switch (kind) {
            case 1:
                // Kind 1 parses a decimal int, so "42" gives 42, while null or non-numeric text
                // throws NumberFormatException.
                return Integer.valueOf(Integer.parseInt((String) obj));
            case 6:
                return Format.fromBundle((Bundle) obj);
            // Every kind besides 1 and 6 expects a TrackGroupArray, including the 0 and 5 set by
            // the extra constructors.
            default:
                return ((TrackGroupArray) obj).toBundle();
        }
    }

    /**
     * The codes are compared as ints, so i2 to i5 must be the char values of the id. When i == 2,
     * a call such as (2, 'C', 'O', 'M', 0) also passes.
     */
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Accepts the ids "COMM" and "MLLT"; the last character is not checked when i == 2
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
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
        AppEventsManager$start$1.g(z);
    }

    public FormatAdapter(Session.Listener listener, String str, long j, long j2) {
        this(0);
    }

    public FormatAdapter(LegacySession.Listener listener, com.google.android.exoplayer2.v_2.a_2 value) {
        this(5);
    }

    public FormatAdapter(int i) {
        this.kind = i;
    }

    public static void appendLabel(MaxAdFormat maxAdFormat, StringBuilder sb, String str) {
        sb.append(maxAdFormat.getLabel());
        sb.append(str);
    }

    public static void addRuleForSubstring(String s, int beginIdx, RelativeLayout.LayoutParams layoutParams, int verb) {
        // The rule's anchor id is the hashCode of the tail starting at beginIdx, so ("xbtn", 1,
        // ...) anchors to "btn".hashCode(). The anchor view must carry that same id. A beginIdx
        // past the string's length throws StringIndexOutOfBoundsException.
        layoutParams.addRule(verb, s.substring(beginIdx).hashCode());
    }
}
