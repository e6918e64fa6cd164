/*
 * Each method forwards both captured objects, cast to its own types, to a static handler and then
 * appends the arguments it received. Nothing is kept beyond the two final fields, so a method
 * whose casts don't match what the constructor got throws ClassCastException.
 */
package app.callbacks3;

import billing.BillingListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.inmobi.media.X9_2;
import com.inmobi.media.ca_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.AdRequest;
import io.bidmachine.NetworkConfig;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.util.List;

/**
 * Four callbacks over two fields whose types differ per method. Billing needs ca_2 and X9_2,
 * parsing needs InLine.Builder and List, get needs NetworkConfig and String, and onComplete
 * needs FirebaseUser and Result.
 */
public final class AuthTaskHandler implements NonNullConsumer, LazyValue, OnCompleteListener, BillingListener {
    public final Object first;

    public final Object second;

    public AuthTaskHandler(Object first,
                    Object second) {

        this.first = first;

        this.second = second;

    }
    /**
     * The billing result and purchase list pass through untouched after the two cast fields.
     */
    public void onBillingResult (com.android.billingclient.api.c_2 billingResult, List purchaseList) { ca_2.a((ca_2)first, (X9_2)second, billingResult, purchaseList); }
    public void accept(Object o) { InLineParser.h((InLine.Builder)first, (java.util.List)second, (ParseResult)o); }
    public Object get () { return AdRequest.d((NetworkConfig)first, (String)second); }    
    /**
     * FirebaseUser comes from first and Result from second, the reverse of the order
     * IconParseConsumer2.onComplete reads them in.
     */
    public void onComplete (Task task) { FlutterFirebaseAuthUser.D((FirebaseUser)first, (GeneratedAndroidFirebaseAuth.Result)second, task); }
}
