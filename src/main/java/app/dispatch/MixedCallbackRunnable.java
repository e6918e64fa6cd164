/*
 * Defers one of nine calls behind a Runnable, storing a selector plus a receiver and an argument
 * that run() casts to the types of the chosen branch. Most branches forward straight to a static
 * method. The default branch handles a network reachability change for a remote store. It compares
 * the change with the tracked online state and restarts streams only when the two disagree and h
 * allows it.
 */
package app.dispatch;

import android.content.Context;
import android.webkit.WebView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.y7_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.t3_2;

import futures.FutureTask;
import futures.ResultHolder;

import handlers.ResponseHandler;

import io.bidmachine.media3.common.util.Util;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import java.util.Map;

import logging.Logger;
import online.OnlineStateTracker;
import responses.ResponseData;
import store.OnlineState;

/**
 * Runs one of several callbacks, selected by {@code kind}, with a receiver and
 * one argument that are cast back to their real types at run() time.
 */
public final class MixedCallbackRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public MixedCallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Kinds 0 to 7 have explicit branches. Any other kind is treated as a reachability update,
        // so first must then be the remote store and second the new reachability value.
        switch (kind) {
            case 0:
                t3_2.a((Map) first, (Context) second);
                return;
            case 1: {
                ResponseData result = (ResponseData) second;
                ((ResponseHandler) first).handle(result);
                return;
            }
            case 2:
                AppLovinFullscreenActivity.c(
                        (AppLovinFullscreenActivity) first,
                        (Long) second);
                return;
            case 3:
                AppLovinPostbackListener listener = (AppLovinPostbackListener) first;
                String url = (String) second;
                com.applovin.impl.l2_2.k(listener, url);
                return;
            case 4:
                y7_2.c((y7_2) first, (WebView) second);
                return;
            case 5:
                FutureTask task = (FutureTask) second;
                // The holder from first is passed before the task from second, the reverse of
                // their local declaration order.
                Util.c((ResultHolder) first, task);
                return;
            case 6:
                FlutterFirebaseCorePlugin.j(
                        (FlutterFirebaseCorePlugin) first,
                        (TaskCompletionSource) second);
                return;
            case 7:
                FlutterFirebaseMessagingPlugin.j(
                        (FlutterFirebaseMessagingPlugin) first,
                        (TaskCompletionSource) second);
                return;
            default:
                com.google.firebase.firestore.remote.m_2 remoteStore =
                        (com.google.firebase.firestore.remote.m_2) first;
                com.google.firebase.firestore.remote.e_2.a_2 newState =
                        (com.google.firebase.firestore.remote.e_2.a_2) second;
                // The tracker is read once; the same instance is both compared below and reset to
                // UNKNOWN on restart.
                OnlineStateTracker onlineStateTracker = remoteStore.g;

                // REACHABLE while ONLINE, or UNREACHABLE while OFFLINE, means nothing changed.
                // REACHABLE while OFFLINE, for example, fails both tests and falls through to the
                // restart check.
                if ((newState.equals(com.google.firebase.firestore.remote.e_2.a_2.REACHABLE)
                                && onlineStateTracker.state.equals(OnlineState.ONLINE))
                        || (newState.equals(com.google.firebase.firestore.remote.e_2.a_2.UNREACHABLE)
                        && onlineStateTracker.state.equals(OnlineState.OFFLINE))) {
                    // Ignore since we're already in exactly the state we should be in already.
                } else if (remoteStore.h) {
                    Logger.debug("RemoteStore", "Restarting streams for network reachability change.");
                    remoteStore.h = false;
                    // The restart order is fixed: remoteStore.a(), then the tracker is set to
                    // UNKNOWN, then j.b() and i.b(), and remoteStore.b() last.
                    remoteStore.a();
                    onlineStateTracker.updateState(OnlineState.UNKNOWN);
                    remoteStore.j.b();
                    remoteStore.i.b();
                    remoteStore.b();
                }
        }
    }
}
