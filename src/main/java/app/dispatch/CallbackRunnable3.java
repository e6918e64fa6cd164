/*
 * Packs a selector and two untyped values so that a deferred action can be handed to any executor
 * as a Runnable. run casts the values to the types the chosen branch expects, so a mismatched kind
 * and value pair fails with ClassCastException only when it runs.
 */
package app.dispatch;

import app.futures.CompletableResult;
import app.tasks.CompleterTask$Callback;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.inmobi.media.C0_2;
import com.inmobi.media.Yb_2;

/** Runs one of several stored actions, selected by {@code kind}. */
public final class CallbackRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public CallbackRunnable3(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override public final void run() {
        switch (kind) {
            case 0:
                C0_2.a((C0_2) target, (Yb_2) arg);
                break;
            case 1: {
                java.lang.Runnable task = (java.lang.Runnable) target;
                CompletableResult call = ((CompleterTask$Callback) arg).this$0;
                try {
                    // Kind 1 completes the result reached through this$0 with null when the task
                    // returns normally, and fails it with the thrown Exception otherwise.
                    // Throwables that are not Exceptions propagate and leave the result
                    // uncompleted.
                    task.run();
                    call.complete(null);
                } catch (Exception e) {
                    call.fail(e);
                }
                break;
            }
            // Every kind other than 0 and 1 falls through to this branch.
            default:
                com.applovin.impl.l2_2.I(
                        (AppLovinBidTokenCollectionListener) target,
                        (String) arg);
        }
    }
}
