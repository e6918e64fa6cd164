/*
 * Adapts one object to several callback interfaces, with kind choosing the listener type in
 * invoke. get forwards to Utils.b, and onCompleted passes its flag to an outside static helper.
 * Static helpers build strings and record a timer against two metric objects.
 */
package app.media;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.firebase.perf.util.Timer;

import io.bidmachine.core.Utils;
import io.bidmachine.utils.lazy.LazyValue;

import C2.b;

public final class UtilsAdapter implements x2.j_2.a_2, FeatureManager.Callback, U7.m_2.a_2, LazyValue {

    public final int kind;

    public UtilsAdapter(int i) {
        kind = i;
    }

    /**
     * All arguments are ignored, and kind is fixed at 0.
     */
    public UtilsAdapter(b.a_2 loadEventInfo, boolean mediaLoadData, int i) {
        kind = 0;
    }

    /**
     * Kind is fixed at 5, which takes the i7.b branch of invoke.
     */
    public UtilsAdapter(i7.b.a_2 ref) {
        kind = 5;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((b) listener).getClass();
                break;
            default:
                ((i7.b) listener).getClass();
                break;
        }
    }

    @Override
    public Object get() {
        return Utils.b();
    }

    @Override
    public void onCompleted(boolean param) {
        AppEventsManager$start$1.c(param);
    }

    /**
     * Appends string, format and i in that order, then returns the whole builder content, earlier
     * text included. Example: a builder holding "x", given "a", ":" and 5, yields "xa:5", and the
     * builder keeps that text.
     */
    public static String appendAll(int i, String string, String format, StringBuilder builder) {
        builder.append(string);
        builder.append(format);
        builder.append(i);
        return builder.toString();
    }

    /**
     * Passes timer.a() to counterMetric.j first, then hands timerMetric to R9.h_2.c.
     */
    public static void recordTimer(
            Timer timer,
            P9.c_2 counterMetric,
            P9.c_2 timerMetric) {
        counterMetric.j(timer.a());
        R9.h_2.c(timerMetric);
    }

    /**
     * Passes name, and prefix joined with suffix, to an outside static helper.
     */
    public static void logConcat(String prefix, String suffix, String name) {
        com.mbridge.msdk.foundation.tools.o0_2.b(name, new StringBuilder(prefix).append(suffix).toString());
    }
}
