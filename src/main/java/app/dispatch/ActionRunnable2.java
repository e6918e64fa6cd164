/*
 * Casts one target by kind and runs a single action on it. Kind 1 passes a KeyedValueStore's
 * marked pending value to its writer at most once per mark. The other kinds call static methods on
 * other classes or close an interstitial through its outer activity.
 */
package app.dispatch;

import metadata.KeyedValueStore;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.inmobi.media.y5_2;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity$b;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class ActionRunnable2 implements Runnable {

    /**
     * Values other than 0 to 3 reach the MRAIDPresenter branch.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // target = com.inmobi.media.y5_2
                y5_2.A((y5_2) target);
                break;
            case 1: { // target = KeyedValueStore; writes the pending value once if it is marked
                KeyedValueStore indirection = (KeyedValueStore) target;
                boolean marked;
                String payload = null;
                // The value is read and its mark cleared together under the lock. If pendingValue
                // holds ("a", true), the first run writes "a" and leaves ("a", false), and a
                // second run sees no mark and writes nothing.
                synchronized (indirection.pendingValue) {
                    if ((marked = indirection.pendingValue.isMarked()) == true) {
                        payload = indirection.pendingValue.getReference();
                        indirection.pendingValue.set(payload, false);
                    }
                }
                // The write runs outside the lock, so the writer is never called while
                // pendingValue is held.
                if (marked) {
                    indirection.writer.writeValue(indirection.key, payload);
                }
                break;
            }
            case 2: // target = DTBAdMRAIDBannerController
                DTBAdMRAIDBannerController.k((DTBAdMRAIDBannerController) target);
                break;
            case 3: // target = com.smaato.sdk.interstitial.view.InterstitialAdActivity$b
                ((InterstitialAdActivity$b) target).this$0.onCloseClicked();
                break;
            default: // target = MRAIDPresenter
                MRAIDPresenter.c((MRAIDPresenter) target);
                break;
        }
    }
}
