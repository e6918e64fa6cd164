/*
 * Captures the arguments for one of two callbacks so that the call can run later as a Runnable.
 * Each constructor fixes the mode for its branch. The listener constructor sets 0 and stores a
 * pair and an int, while the image picker constructor sets 1 and stores an intent and a request
 * code. run casts payload back to its type and passes code on as the int argument.
 */
package io.bidmachine.media3.exoplayer;

import android.content.Intent;
import android.util.Pair;

import io.flutter.plugins.imagepicker.ImagePickerDelegate;

/** Runs one of two deferred calls, chosen by {@code mode}. */
public final class DeferredResultDispatcher implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object payload;
    /**
     * Holds the session id in mode 0 and the request code in mode 1.
     */
    public final int code;

  public DeferredResultDispatcher(
      MediaSourceList.ForwardingEventListener forwardingEventListener,
      Pair deferredOp,
      int sessionId) {
    mode = 0;
    this.owner = forwardingEventListener;
    this.payload = deferredOp;
    this.code = sessionId;
  }

  public DeferredResultDispatcher(ImagePickerDelegate imagePickerDelegate, int requestCode, Intent data) {
    mode = 1;
    this.owner = imagePickerDelegate;
    this.code = requestCode;
    this.payload = data;
  }

  @Override
  public final void run() {
      // Because the fields are final and set only by the typed constructors, payload always
      // matches the cast in the branch that mode selects.
      switch (mode) {
          case 0:
          final Pair pair = (Pair) payload;
          final int argument = code;
          MediaSourceList.ForwardingEventListener.g((MediaSourceList.ForwardingEventListener) owner, pair, argument);
          break;
          default:
              final Intent intent = (Intent) payload;
              ImagePickerDelegate.d((ImagePickerDelegate) owner, code, intent);
              break;
      }
  }
}
