/*
 * A Runnable that carries a target and one extra argument and dispatches to one of eight
 * two-operand actions by kind. Each case casts both values to the types its call needs. Kind 1
 * gives a Semaphore to a SemaphoreTask and may process it. Any kind outside 0 to 6 runs the plugin
 * callback in the default case.
 */
package app.dispatch;

import android.webkit.WebView;

import com.applovin.impl.b8_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.google.android.gms.ads.AdValue;
import com.inmobi.media.L4_2;

import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;

import java.util.concurrent.Semaphore;

import sync.SemaphoreTask;

public final class PairTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * The second operand, passed together with target; its type depends on kind.
     */
    public final Object arg;

    /**
     * Unlike most sibling runnables, this constructor takes kind as its first parameter.
     */
    public PairTaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                com.inmobi.media.f2_2.a((com.inmobi.media.T1_2) target, (L4_2) arg);
                break;
            case 1: {
                SemaphoreTask unit = (SemaphoreTask) target;
                // The semaphore is stored whether or not processing follows. process runs only
                // when index is zero or more, so a task with index -1 just keeps the semaphore.
                unit.semaphore = (Semaphore) arg;
                if (unit.index >= 0) {
                    unit.process();
                }
                break;
            }
            case 2:
                b8_2.d((WebView) target, (String) arg);
                break;
            case 3:
                MaxAdViewImpl.c((MaxAdViewImpl) target, (com.applovin.impl.s2_2) arg);
                break;
            case 4:
                com.applovin.impl.r1.i((com.applovin.impl.adview.g_2) target, (Runnable) arg);
                break;
            case 5:
                com.applovin.impl.sdk.r_2.a((com.applovin.impl.sdk.r_2) target, (String) arg);
                break;
            case 6:
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.c_3.a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.c_3) target, (AdValue) arg);
                break;
            default:
                FlutterFirebaseFirestorePlugin.O((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) target, (GeneratedAndroidFirebaseFirestore.Result) arg);
                break;
        }
    }
}
