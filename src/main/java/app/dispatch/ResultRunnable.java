/*
 * Pairs an integer kind with two objects; run casts them by kind and performs one action. Most
 * kinds pass the pair to static methods elsewhere. Kind 1 restarts a SourceHelper session, either
 * at once through its connection or by flagging the restart for later.
 */
package app.dispatch;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.google.android.gms.ads.LoadAdError;
import com.inmobi.media.y7_2;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;

import link.Connection;

import source.SourceEvent;
import source.SourceHelper;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2;

public final class ResultRunnable implements Runnable {

    /**
     * Values other than 0 to 4 reach the LoadAdError branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: { // first = Object, second = com.inmobi.media.y7_2
                y7_2 result = (y7_2) second;
                y7_2.a(first, result);
                break;
            }
            case 1: { // first = SourceHelper, second = SourceHelper.Session
                SourceHelper tree = (SourceHelper) first;
                SourceHelper.Session handle = (SourceHelper.Session) second;
                // The restart applies only if the captured session is still current and the helper
                // is not released; a stale session or released helper makes the task do nothing.
                if (tree.currentSession == handle && !tree.released) {
                    // When work is pending, the tracker is reset before the restart.
                    if (tree.hasPendingWork()) {
                        tree.tracker.reset();
                    }
                    Connection connection = tree.connection;
                    // With a connection, it is flushed and a Restart event built from the
                    // session's config and the helper's current state is submitted with true.
                    if (connection != null) {
                        connection.flush();
                        SourceHelper.Session mgr = tree.currentSession;
                        mgr.submit(new SourceEvent.Restart(mgr.config(), tree.currentState()), true);
                    } else {
                        // Without a connection the request is only recorded in pendingRestart.
                        tree.pendingRestart = true;
                    }
                }
                break;
            }
            case 2: // first = MaxFullscreenAdImpl, second = String
                MaxFullscreenAdImpl.c((MaxFullscreenAdImpl) first, (String) second);
                break;
            case 3: // first = Uri, second = ImageView
                ImageViewUtils.f((Uri) first, (ImageView) second);
                break;
            case 4: // first = Consumer, second = Exception
                SmaatoSdkRepository.o((Consumer) first, (Exception) second);
                break;
            default: // first = a_2.b, second = LoadAdError
                a_2.b.a((a_2.b) first, (LoadAdError) second);
                break;
        }
    }
}
