/*
 * A Runnable that carries a target and one argument and runs one of five notifications, chosen by
 * kind. Kind 2 sets a named flag to false. Kind 3 passes an event to a sink. The other kinds
 * forward both values to static helpers, with any kind outside 0 to 3 reporting an interstitial
 * request error.
 */
package app.dispatch;

import android.app.ApplicationExitInfo;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.M0_2;
import com.inmobi.media.o1_2;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;

import events.Event;
import events.EventSink;

import handlers.FlagSetter;

public final class NotifyRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Like PairTaskRunnable, this constructor takes kind first, before target and arg.
     */
    public NotifyRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                M0_2.a((M0_2) target, (ApplicationExitInfo) arg);
                break;
            case 1:
                o1_2.a((o1_2) target, (AdMetaInfo) arg);
                break;
            case 2:
                ((FlagSetter) target).set((String) arg, Boolean.FALSE);
                break;
            case 3:
                ((EventSink) target).accept((Event) arg);
                break;
            default:
                EventListenerNotifications.f((EventListenerNotifications) target, (InterstitialRequestError) arg);
                break;
        }
    }
}
