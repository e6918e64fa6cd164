/*
 * Checks, on a Robolectric app driven through the Dart method channel, what happens when
 * initialize runs while the simulated network is "none". The session_active report is left to the
 * unique WorkManager work "SessionActive", which needs a connected network. The app's
 * NetworkMonitor then follows each later change of network type. The network is set before
 * initialize, so the SDK starts up offline.
 */
package app.ralvania;

import static app.ralvania.AnalyticsDart.CHANNEL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.net.NetworkMonitor;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import java.util.List;
import launcher.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Offline at initialize: session_active goes to WorkManager; the network monitor follows each change. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsConnectivityTest {
    @Test
    public void networkChangesAreSeenAndSessionActiveWaitsForANetwork() throws Exception {
        Dart dart = Dart.start();
        Dart.network("none");
        dart.callAndWait(CHANNEL, "initialize", AnalyticsDart.initArgs("http://127.0.0.1:9/", false));
        NetworkMonitor monitor = NetworkMonitor.Companion.getInstance(RuntimeEnvironment.getApplication());
        // The monitor's current value is a list of type names; offline it holds just "none".
        assertEquals(List.of("none"), monitor.getNetworkTypes().getValue());
        // session_active waits for a network in WorkManager (ActiveWorker: AnalyticsWorkerTest).
        List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("SessionActive").get();
        // work.get(0) expects initialize itself to have enqueued the unique work; an empty list
        // would throw here instead of failing the assertion.
        assertEquals(NetworkType.CONNECTED, work.get(0).getConstraints().getRequiredNetworkType());

        Dart.network("mobile");
        assertEquals(List.of("mobile"), monitor.getNetworkTypes().getValue());
        Dart.network("none");
        // The return to "none" is polled for up to 2000 ms, while the switch to mobile above is
        // read at once.
        assertTrue(Dart.await(() -> List.of("none").equals(monitor.getNetworkTypes().getValue()), 2000));
    }
}
