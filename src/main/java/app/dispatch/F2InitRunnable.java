/*
 * A stateless Runnable that invokes the static f2_2.a() on every run.
 */
package app.dispatch;

public final class F2InitRunnable implements Runnable {
    @Override
    public void run() {
        com.inmobi.media.f2_2.a();
    }
}
