/*
 * Packs three untyped arguments and an integer selector into one Runnable, so a single class can
 * carry several unrelated deferred calls to a Handler or executor. run() reads the selector once
 * and casts the three stored objects to the types the chosen branch expects. The creator must pass
 * objects that match that branch, or the casts throw ClassCastException when the task runs rather
 * than when it is built. Every id above 4 takes the default branch, which reports an error through
 * a method channel result.
 */
package app.dispatch;

import android.os.Handler;

import plugin.HandlerRegistry;
import plugin.ResponseHandler;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.sdk.AppLovinAd;
import com.inmobi.media.Z1_2;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Supplier;

import app.doh.warmup.MultiArgRunnable;

import calls.ResponseData;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PayloadRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Picks the branch in run(). Values 0 to 4 have their own cases, and every other value,
     * negatives included, takes the default error path.
     */
    public final int id;

    public PayloadRunnable(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int id = this.id;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                Z1_2.a((com.inmobi.media.T1_2) first, (Z1_2) second, (Handler) third);
                return;
            case 1:
                // Wraps the incoming channel call and its result in one ResponseData. It then
                // gives that to the handler with a MultiArgRunnable built with selector 3 over the
                // same handler and data, so both arguments of handle share one ResponseData
                // instance.
                MethodCall methodCall = (MethodCall) first;
                MethodChannel.Result callResult = (MethodChannel.Result) second;
                ResponseHandler responseHandler = (ResponseHandler) third;
                // Reading the field makes sure the registry class is initialized.
                HashMap handlers = HandlerRegistry.handlers;
                ResponseData responseData = new ResponseData(methodCall, callResult);
                responseHandler.handle(responseData, new MultiArgRunnable(3, responseHandler, responseData));
                return;
            case 2:
                com.applovin.impl.l2_2.p((AppLovinAdViewEventListener) first, (AppLovinAd) second, (AppLovinAdView) third);
                return;
            case 3:
                z1_2.b((z1_2) first, (y1_2) second, (List) third);
                return;
            case 4:
                Threads.b((AtomicReference) first, (Supplier) second, (AtomicBoolean) third);
                return;
            default:
                // In the default branch, second and third become the error code and message, and
                // the details are always null. A null result makes the branch a silent no-op
                // instead of a NullPointerException.
                MethodChannel.Result result = (MethodChannel.Result) first;
                String code = (String) second;
                String message = (String) third;
                if (result != null) {
                    result.error(code, message, null);
                    return;
                }
                return;
        }
    }
}
