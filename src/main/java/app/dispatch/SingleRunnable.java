/*
 * A one-argument Runnable that sends its stored object to one of seven calls chosen by id, and
 * every id above 5 falls through to AdView.q. Only id 2 does its work inline, tearing down a
 * SurfaceController.Session.
 */
package app.dispatch;

import com.applovin.impl.adview.a_2;
import com.applovin.impl.sdk.k_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.C0_2;
import com.inmobi.media.b7_2;

import io.bidmachine.rendering.ad.view.AdView;
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

import surface.SurfaceController;
import surface.SurfaceHandle;

public final class SingleRunnable implements Runnable {
    public final Object first;
    public final int id;

    public SingleRunnable(Object first, int id) {
        this.id = id;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                b7_2.d((b7_2) this.first);
                return;
            case 1:
                com.inmobi.media.v0_2.b((C0_2) this.first);
                return;
            case 2:
                SurfaceController.Session session = (SurfaceController.Session) this.first;
                // Closes the handle if there is one and resets the owner only when current is
                // already null, then always clears current. The handle field itself is left in
                // place, so a second run closes it again and, because current is now null, resets
                // the owner again.
                SurfaceHandle handle = session.handle;
                if (handle != null) {
                    handle.close();
                }
                if (session.current == null) {
                    session.owner.reset();
                }
                session.current = null;
                return;
            case 3:
                a_2.n((a_2) this.first);
                return;
            case 4:
                k_2.l((k_2) this.first);
                return;
            case 5:
                FlutterFirebaseCrashlyticsPlugin.l((TaskCompletionSource) this.first);
                return;
            default:
                AdView.q((AdView) this.first);
                return;
        }
    }
}
