/*
 * Holds an owner, a subject, a data object and an integer mode so that one of two static callbacks
 * can be queued as a Runnable and invoked later. When run executes, it reads mode and casts the
 * three stored objects to the types that branch's callback expects. Mode 0 sends a pair and load
 * data to a forwarding event listener. Any other mode sends a document request, an app and a
 * result to the Firestore plugin.
 */
package io.bidmachine.media3.exoplayer;

import android.util.Pair;

import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

/** Runs one of two deferred calls, chosen by {@code mode}. */
public final class DeferredCallDispatcher implements Runnable {
    /**
     * Value 0 selects the media listener call, and every other value selects the Firestore call.
     */
    public final int mode;
    public final Object owner;
    public final Object subject;
    public final Object data;

  public DeferredCallDispatcher(Object owner, Object subject, Object data, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.subject = subject;
    this.data = data;
  }

  @Override
  public final void run() {
      switch (mode) {
          case 0: {
              final Pair request;
              final MediaLoadData result;
              // If the constructor received objects of other types for this mode, these casts
              // throw ClassCastException here, when the task runs, rather than at construction.
              request = (Pair) subject;
              result = (MediaLoadData) data;
              MediaSourceList.ForwardingEventListener.f((MediaSourceList.ForwardingEventListener) owner, request, result);
              break;
          }
      default:
          final GeneratedAndroidFirebaseFirestore.Result result;
          final GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp app;
          result = (GeneratedAndroidFirebaseFirestore.Result) data;
          app = (GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) owner;
          FlutterFirebaseFirestorePlugin.J((GeneratedAndroidFirebaseFirestore.DocumentReferenceRequest) subject, app, result);
          break;
      }
  }
}
