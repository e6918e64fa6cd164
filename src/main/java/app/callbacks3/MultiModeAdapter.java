/*
 * Gathers mode-selected adapters and two static helpers. Apply parses companion ads from a string
 * or reads an advertising id, and invoke only null-checks a listener. mulDivAdd scales an int, and
 * appendAndLog logs a built message through a mediation adapter.
 */
package app.callbacks3;

import actions.ActionListener;

import com.applovin.mediation.adapters.ByteDanceMediationAdapter;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;

import listeners.ListenerGroup;
import loading.LoadRecord;
import playback.PlaybackListener;
import progress.ProgressEvents;

public final class MultiModeAdapter implements CheckedFunction, ListenerGroup.Event, Function,
        ProgressEvents.ProgressHandler {
    public final int mode;

    public MultiModeAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Integer math: value 7, multiplier 3, divisor 2, offset 1 gives 21 / 2 = 10, plus 1 is 11;
     * divisor 0 throws ArithmeticException and the product can overflow before dividing.
     */
    public static int mulDivAdd(int value, int multiplier, int divisor, int offset) {
        return ((value * multiplier) / divisor) + offset;
    }

    public static void appendAndLog(StringBuilder sb, String str, ByteDanceMediationAdapter byteDanceMediationAdapter) {
        sb.append(str);
        byteDanceMediationAdapter.log(sb.toString());
    }

    @Override
    public Object apply(Object obj) {
        // Every mode except 0, including 2 and 5 from the constructors below, takes the
        // advertising id branch.
        switch (this.mode) {
            case 0:
                return CompanionAdsParser.c((String) obj);
            default:
                return ((GoogleAdvertisingClientInfo) obj).getAdvertisingId();
        }
    }

    @Override
    public void invoke(Object obj) {
        // Both branches only call getClass, so a null argument throws NullPointerException and
        // anything else has no effect.
        switch (this.mode) {
            case 2:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((ActionListener) obj).getClass();
                return;
        }
    }

    public MultiModeAdapter(PlaybackListener.EventContext eventContext, String label, long firstValue, long secondValue) {
        this.mode = 2;
    }

    public MultiModeAdapter(ActionListener.ActionContext actionContext, LoadRecord loadRecord) {
        this.mode = 5;
    }
}
