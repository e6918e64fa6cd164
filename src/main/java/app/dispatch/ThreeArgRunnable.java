/*
 * Stores a target and two arguments untyped so that one of two three-value static actions can be
 * posted as a Runnable. run casts them to the chosen action's parameter types.
 */
package app.dispatch;

import android.content.Context;

import com.inmobi.media.C0_2;

import io.bidmachine.util.Executable;
import io.bidmachine.util.appintents.IntentUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runs one of two stored three-value actions, selected by {@code kind}. */
public final class ThreeArgRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object arg2;

    public ThreeArgRunnable(Object target, Object arg, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.arg2 = arg2;
    }

    @Override public final void run() {
        switch (kind) {
            case 0:
                C0_2.a(
                        (C0_2) target, (Function0) arg, (Function1) arg2);
                break;
            // Every kind other than 0 treats the values as a context, a string and an executable,
            // in that order, for the intent helper.
            default:
                IntentUtilsKt.a((Context) target, (String) arg, (Executable) arg2);
        }
    }
}
