/*
 * Runnable that holds a reporter, a callback and a throwable, and on run passes all three to the
 * static h1_2.a, so that call can be handed to an executor or handler.
 */
package wrappers;

import com.ogury.ad.internal.h1_2;

import kotlin.jvm.functions.Function1;

public final class ErrorReporter
implements Runnable {
    public final h1_2 reporter;
    public final Function1 callback;
    public final Object error;

    public ErrorReporter(h1_2 reporter, Function1 callback, Throwable error) {
        this.reporter = reporter;
        this.callback = callback;
        // Stored as Object; the Throwable type is enforced only by the constructor parameter.
        this.error = error;
    }

    @Override
    public final void run() {
        Function1 function1 = this.callback;
        Object throwable = this.error;
        h1_2.a(this.reporter, function1, throwable);
    }
}
