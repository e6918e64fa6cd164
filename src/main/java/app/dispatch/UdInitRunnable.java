/*
 * A stateless Runnable that calls the static ud_2.b() each time it runs.
 */
package app.dispatch;

import com.inmobi.media.ud_2;

public final class UdInitRunnable implements Runnable {
    @Override
    public void run() {
        ud_2.b();
    }
}
