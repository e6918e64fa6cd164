/*
 * A Runnable with no state whose only job is to call the static qc_2.f() when run.
 */
package app.dispatch;

import com.inmobi.media.qc_2;

public final class QcFlushRunnable implements Runnable {

    @Override
    public final void run() {
        qc_2.f();
    }
}
