/*
 * Runs one of several fixed static calls on a stored object when executed as a Runnable; the
 * integer kind chosen at construction selects both the call and the class to which the target is
 * cast.
 */
package adapters;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.impl.sdk.j_2;
import com.inmobi.media.d8_2;
import com.inmobi.media.w1_2;
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;

import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2;

/**
 * Выполняет действие, выбранное по kind, над сохранённой целью.
 */
public final class ActionRunner implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunner(Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    public final void run() {
        switch (kind) {
            case 0 -> {
                ViewTreeInspector.a((ViewTreeInspector) target);
            }
            case 1 -> {
                DTBAdMRAIDBannerController.k((DTBAdMRAIDBannerController) target);
            }
            case 2 -> {
                j_2.p((j_2) target);
            }
            case 3 -> {
                ViewVisibilityObserver.b((ViewVisibilityObserver) target);
            }
            case 4 -> {
                a_2.b.a((a_2.b) target);
            }
            case 5 -> {
                d8_2.B((d8_2)target);
            }
            // Any kind outside 0 to 5, including negatives, lands here; a target whose type does
            // not match the cast for its kind throws ClassCastException when run is called.
            default -> {
                w1_2.f((w1_2)target);
            }
        }
    }
}
