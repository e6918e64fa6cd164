/*
 * Checks the controls that Dart reaches through the channel. getStatistic reports the logged and
 * uploaded counters kept in the "guru_analytics" preferences. The upload and serial-upload
 * switches set flags on the EventEngine behind the SDK. The counters are written before
 * initialize, so the engine starts from them.
 */
package app.ralvania;

import static app.ralvania.AnalyticsDart.CHANNEL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.analytics.AnalyticsFacade;
import app.sdk.AnalyticsSdk;
import guru.core.analytics.impl.EventEngine;
import java.util.Map;
import launcher.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsControlTest {
    @Test
    public void statisticAndUploadSwitchesReachTheEngine() {
        Dart dart = Dart.start();
        // Counters kept by an earlier run of the app.
        RuntimeEnvironment.getApplication().getSharedPreferences("guru_analytics", Context.MODE_PRIVATE)
                .edit().putInt("event_count_all", 5).putInt("event_count_uploaded", 3).commit();
        // Offline at initialize: no start-up events are stored, so the counters stay as they were.
        Dart.network("none");
        dart.callAndWait(CHANNEL, "initialize", AnalyticsDart.initArgs("http://127.0.0.1:9/", false));
        // Logged 5 and uploaded 3 come straight from event_count_all and event_count_uploaded; any
        // start-up event stored offline would have raised the first.
        assertEquals(Map.of("logged", 5, "uploaded", 3), dart.callAndWait(CHANNEL, "getStatistic", null).value());

        // The engine is reached through the SDK's init object cast to AnalyticsFacade, so it is
        // only there after initialize.
        EventEngine engine = ((AnalyticsFacade) AnalyticsSdk.Companion.getInit().getApi()).getAnalyticsCore();
        dart.callAndWait(CHANNEL, "setEnableUpload", Map.of("enabledUpload", false));
        assertFalse(engine.getUploadEnabled());
        // Turning upload off is also reported to Dart as an onAnalyticsCallback with code 104,
        // which gets up to 5000 ms to arrive.
        assertTrue(Dart.await(() -> AnalyticsDart.called(dart, 104), 5000));
        // Here the argument key repeats the method name, unlike enabledUpload above.
        dart.callAndWait(CHANNEL, "setUseSerialUpload", Map.of("setUseSerialUpload", true));
        assertTrue(engine.getSerialUpload());
    }
}
