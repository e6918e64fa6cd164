/*
 * Checks that initialize applies its arguments. It answers true. They then show in the audit
 * snapshot, the SDK's common request headers and the "guru_analytics" preferences. Dart gets
 * callback 101. An id set later is also written to the preferences.
 */
package app.ralvania;

import static app.ralvania.AnalyticsDart.CHANNEL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import app.analytics.ServiceLocator;
import launcher.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsInitializeTest {
    @Test
    public void initializeAppliesItsArgumentsAndReportsToDart() {
        Dart dart = Dart.start();
        // initialize answers Dart with true.
        assertEquals(true, dart.callAndWait(CHANNEL, "initialize",
                AnalyticsDart.initArgs("http://127.0.0.1:9/", false)).value());
        // The audit snapshot, the request headers and the saved settings show the arguments.
        String snapshot = (String) dart.callAndWait(CHANNEL, "getAuditSnapshot", null).value();
        // The snapshot is a JSON string, so the test looks for key-value text in it.
        assertTrue(snapshot, snapshot.contains("\"initialized\":true") && snapshot.contains("\"dnsMode\":2"));
        // xAppId and xDeviceInfo become the X-APP-ID and X-DEVICE-INFO headers.
        assertEquals("app-1", ServiceLocator.INSTANCE.getCommonHeaders().get("X-APP-ID"));
        assertEquals("dev-1", ServiceLocator.INSTANCE.getCommonHeaders().get("X-DEVICE-INFO"));
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("guru_analytics", Context.MODE_PRIVATE);
        // The preferences are written asynchronously; the one-item IP list is saved as the single
        // string 127.0.0.1.
        assertTrue(Dart.await(() -> "127.0.0.1".equals(prefs.getString("upload_ip_address", null)), 5000));
        // Read without waiting, after the wait above has passed.
        assertEquals("http://127.0.0.1:9/", prefs.getString("update_event_base_url", null));
        assertEquals("3.1.0", prefs.getString("guru_sdk_version", null));
        // Dart is told that the SDK is initialized (code 101), with the arguments.
        assertTrue(Dart.await(() -> AnalyticsDart.called(dart, 101), 5000));
        // An id set after initialize is kept in the preferences too.
        dart.callAndWait(CHANNEL, "setUid", java.util.Map.of("userId", "u-42"));
        // The user id is saved asynchronously under user_id.
        assertTrue(Dart.await(() -> "u-42".equals(prefs.getString("user_id", null)), 5000));
    }
}
