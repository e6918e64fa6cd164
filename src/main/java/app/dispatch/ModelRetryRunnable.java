/*
 * Kind picks one of two static calls and no state is captured: kind 0 runs k3_2.K(), any other
 * value runs ModelManager.b().
 */
package app.dispatch;

import com.facebook.appevents.ml.ModelManager;
import com.inmobi.media.k3_2;

public final class ModelRetryRunnable implements Runnable {

    public final int kind;

    public ModelRetryRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                k3_2.K();
                break;
            default:
                ModelManager.b();
                break;
        }
    }
}
