/*
 * A Runnable that performs one deferred call chosen by kind, casting target and argument per
 * branch. The branches forward to ad SDK, player, view and stream helpers, drop a pending callback
 * from a scheduler, or emit a surface event. Any kind outside 0 to 6 takes the default branch,
 * which does not deliver directly but posts a DelayedAction of kind 5 to the remote call's worker.
 * Types are checked only when run executes.
 */
package app.core;

import android.view.Surface;
import android.view.View;

import callback.ValueConsumer;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.p1_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxAd;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.firestore.streamhandler.TransactionStreamHandler;

import messages.Message;
import remote.FirestoreRemoteCall;
import scheduling.TaskScheduler;
import tasks.CallbackFutures;

import java.util.HashMap;

public final class DelayedTask
    implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind){
            default: {
                FirestoreRemoteCall firestoreRemoteCall = (FirestoreRemoteCall)this.target;
                Message.Body body = (Message.Body)this.argument;
                firestoreRemoteCall.getClass();
                // Kind 5 is outside DelayedAction's numbered cases, so its default branch calls
                // deliver with the same body. Delivery therefore happens when the worker runs that
                // action, not inside this task.
                DelayedAction action = new DelayedAction(5, (Object)firestoreRemoteCall, body);
                firestoreRemoteCall.worker.submit(action);
            }break;
            case 6: {
                EventChannel.EventSink eventSink = (EventChannel.EventSink)this.target;
                HashMap hashMap = (HashMap)this.argument;
                TransactionStreamHandler.a(eventSink, hashMap);
            }break;
            case 5: {
                io.bidmachine.rendering.internal.adform.video.a_2 videoForm = (io.bidmachine.rendering.internal.adform.video.a_2)this.target;
                String string = (String)this.argument;
                io.bidmachine.rendering.internal.adform.video.a_2.g(videoForm, string);
            }break;
            case 4: {
                TaskScheduler taskScheduler = (TaskScheduler)this.target;
                CallbackFutures.TaskCallback taskCallback = (CallbackFutures.TaskCallback)this.argument;
                // Removal is by equality; if the callback is absent, remove does nothing.
                taskScheduler.pendingCallbacks.remove((Object)taskCallback);
            }break;
            case 3: {
                View view = (View)this.target;
                RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView)this.argument;
                RendererHelper.a(view, richMediaAdContentView);
            }break;
            case 2: {
                AppLovinAdServiceImpl appLovinAdServiceImpl = (AppLovinAdServiceImpl)this.target;
                p1_2 ad = (p1_2)this.argument;
                AppLovinAdServiceImpl.e(appLovinAdServiceImpl, ad);
            }break;
            case 1: {
                MediationServiceImpl.b listener = (MediationServiceImpl.b)this.target;
                MaxAd maxAd = (MaxAd)this.argument;
                MediationServiceImpl.b.a(listener, maxAd);
            }break;
            case 0: {
                // Surface events made here carry code 2, while DelayedAction's kind 0 uses 3.
                SurfaceEvent surfaceEvent = new SurfaceEvent(2, (Surface)this.argument);
                ValueConsumer consumer = (ValueConsumer)this.target;
                consumer.accept(surfaceEvent);
            }
        }
    }


    public DelayedTask(int n2, Object object, Object object2) {
        this.kind = n2;
        this.target = object;
        this.argument = object2;
    }
}
