/*
 * A Runnable that performs one deferred call chosen by kind at construction, casting the untyped
 * target and argument to the types that branch needs. Casts happen only in run, so a mismatched
 * pair fails when the task executes, not when it is built. Any kind outside 0 to 4 takes the
 * default branch, which DelayedTask uses with kind 5 to deliver a message body.
 */
package app.core;

import android.content.Context;
import android.view.Surface;
import android.webkit.WebView;

import androidx.lifecycle.DispatchQueue;

import callback.ValueConsumer;

import com.applovin.impl.e8_2;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler;

import messages.Message;
import perf.PerfSettings;
import remote.FirestoreRemoteCall;

import java.util.HashMap;

public final class DelayedAction
    implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        // Case order does not matter: each branch breaks or returns, so exactly one call runs per
        // execution.
        switch (this.kind){
            default: {
                FirestoreRemoteCall firestoreRemoteCall = (FirestoreRemoteCall)this.target;
                Message.Body body = (Message.Body)this.argument;
                firestoreRemoteCall.deliver(body);
            }break;
            case 4: {
                EventChannel.EventSink eventSink = (EventChannel.EventSink)this.target;
                HashMap hashMap = (HashMap)this.argument;
                TransactionStreamHandler.b(eventSink, hashMap);
            }break;
            case 3: {
                WebView webView = (WebView)this.target;
                String string = (String)this.argument;
                e8_2.e(webView, string);
            }break;
            case 2: {
                DispatchQueue dispatchQueue = (DispatchQueue)this.target;
                Runnable runnable = (Runnable)this.argument;
                DispatchQueue.a(dispatchQueue, runnable);
            }break;
            case 1: {
                PerfSettings perfSettings = (PerfSettings)this.target;
                Context context = (Context)this.argument;
                // Opens the preferences lazily, only while they are still unset and a context is
                // present. A null context leaves them unset, so a later run can try again. Mode 0
                // is Context.MODE_PRIVATE.
                if (perfSettings.preferences == null) {
                    if (context != null) {
                        perfSettings.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    }
                } else {
                    return;
                }
            }break;
            case 0: {
                // Surface events made here carry code 3, while DelayedTask's kind 0 uses 2.
                SurfaceEvent surfaceEvent = new SurfaceEvent(3, (Surface)this.argument);
                ValueConsumer consumer = (ValueConsumer)this.target;
                consumer.accept(surfaceEvent);
            }
        }
    }


    public DelayedAction(int n2, Object object, Object object2) {
        this.kind = n2;
        this.target = object;
        this.argument = object2;
    }
}
