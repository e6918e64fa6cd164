/*
 * Adapts one target object, stored in c, to many callback interfaces: camera futures, JSON
 * construction, lazy values, player events, ad callbacks, Flutter message channels and Play
 * Services tasks. Each method casts c to the type its call needs and forwards, so an instance
 * works only through the interface that matches its target. Only get() and onMessage consult b_3
 * to choose among targets. The then() continuation does more than forward. It turns a Firestore
 * write-batch response into a list of per-write results, or rethrows a failure, first calling into
 * the connection when authentication failed.
 */
package com.renlarix.sdk.mraid;

import app.bridge4.DelegateAdapter;

import concurrent.AsyncTransform;
import concurrent.FutureValues;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.remote.e_2;
import com.google.firebase.firestore.remote.g_2;
import com.google.firebase.firestore.remote.h_2;
import com.google.gson.JsonIOException;
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector;

import async.PendingFuture;

import protos.WriteBatchResponse;

import factory.InstanceFactory;

import futures.FutureBridge;

import io.bidmachine.BidMachine;
import io.bidmachine.ads.networks.adaptiverendering.f_2;
import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.util.SafeExecutable;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.googlesignin.GoogleSignInPlugin;
import io.flutter.plugins.urllauncher.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import java.util.ArrayList;
import java.util.List;

import versions.SnapshotVersion;

import camera.CaptureSequence;
import camera.CameraControl2;

public final class b implements ViewTreeInspector.ObstructionsChangeListener, InstanceFactory,
        LazyValue, SafeExecutable, ListenerSet.Event,
        BasicMessageChannel.MessageHandler, OnCompleteListener,
        Continuation, AsyncTransform {
    // Selects which wrapped call the shared interface methods make.
    public final int b_3;
    /**
     * Target of every forwarded call; its runtime type must match the interface method invoked, or
     * the cast throws ClassCastException.
     */
    public final Object c;

    public b(Object target, int kind) {
        this.b_3 = kind;
        this.c = target;
    }

    /**
     * Ignores param; c must be a CaptureSequence.Step.
     */
    @Override
    public PendingFuture apply(Object param) {
        CaptureSequence.Step step = (CaptureSequence.Step)this.c;
        PendingFuture future;
        // An active step bridges a camera-control task, a DelegateAdapter of kind 11, into a
        // future. An inactive step returns the shared empty immediate future without touching the
        // camera.
        if (step.active) {
            CameraControl2 cameraControl = step.owner.cameraControl;
            future = FutureBridge.create(new DelegateAdapter(cameraControl, 11));
        } else {
            future = FutureValues.Immediate.EMPTY;
        }
        return future;
    }

    /**
     * Never returns a value: every call throws a JsonIOException whose message is the string held
     * in c.
     */
    @Override
    public Object construct() {
        throw new JsonIOException((String) this.c);
    }

    @Override
    public Object get() {
        // Kind 2 treats c as a Boolean for BidMachine.g. Kind 1 and every other kind break out and
        // read c as a layout anchor for f_2.a.
        switch (b_3) {
            case 1:
            default:
                break;
            case 2:
                return BidMachine.g((Boolean) this.c);
        }

        return f_2.a((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor)this.c);
    }

    @Override
    public void invoke(Object object) {
        SimpleBasePlayer.S((SimpleBasePlayer.State)this.c,
                (Player.Listener)object);
    }

    @Override
    public void onChanged(List result) {
        MraidAdRenderer.a((MraidAdRenderer)this.c, result);
    }

    @Override
    public void onComplete(Task task) {
        final GoogleSignInPlugin.Delegate delegate = (GoogleSignInPlugin.Delegate)this.c;
        GoogleSignInPlugin.Delegate.k(delegate, task);
    }

    @Override
    public void onExecute(Object param) {
        io.bidmachine.ads.networks.mraid.b.d((IabClickCallback)this.c,
                (Boolean)param);
    }

    @Override
    public void onMessage(Object message,
            BasicMessageChannel.Reply reply) {
        // Kinds 6, 8 and 9 route to the Firebase Auth, URL launcher and asset manager handlers;
        // any other kind goes to the web view handler.
        switch (b_3) {
            case 6:
                GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi.j(
                        (GeneratedAndroidFirebaseAuth.FirebaseAuthHostApi)c,
                        message,
                        reply);
                break;

            case 8:
                Messages.UrlLauncherApi.b(
                        (Messages.UrlLauncherApi)c, message, reply);
                break;

            case 9:
                ((PigeonApiFlutterAssetManager.Companion)null).b(
                        (PigeonApiFlutterAssetManager)this.c,
                        message,
                        reply);
                break;

            default:
                ((PigeonApiWebView.Companion)null).l(
                        (PigeonApiWebView)c,
                        message,
                        reply);
                break;
        }
    }

    /**
     * Continuation over a write-batch task: c must be the remote store object whose c field holds
     * the connection used on auth failure.
     */
    @Override
    public Object then(Task task) throws Exception {
        e_2 remote = (e_2)this.c;
        // On failure, an UNAUTHENTICATED Firestore error first triggers p() on the connection's b
        // and o() on its c. Every failure, that one included, is then rethrown unchanged.
        if (!task.isSuccessful()) {
            if (task.getException() instanceof FirebaseFirestoreException
                    && ((FirebaseFirestoreException) task.getException()).b
                    == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                g_2 connection = remote.c;
                connection.b.p();
                connection.c.o();
            }
            throw task.getException();
        }
        WriteBatchResponse result = (WriteBatchResponse) task.getResult();
        // All results share one SnapshotVersion, converted from the batch timestamp once before
        // the loop.
        SnapshotVersion version = h_2.f(result.getTimestamp());
        int count = result.getResultCount();
        // The list is sized to the result count and filled in index order. A response with 3
        // results yields a 3-element list whose element i comes from getResult(i); a count of 0
        // yields an empty list.
        ArrayList list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(h_2.d(result.getResult(i), version));
        }
        return list;
    }
}
