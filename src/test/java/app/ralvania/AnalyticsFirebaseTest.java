/*
 * Checks the Firebase Analytics replacement. setConsents stores each consent as GRANTED or DENIED
 * in the "firebase_analytics" preferences. getAppInstanceId returns a non-empty id that repeats on
 * every call and equals the one stored there.
 */
package app.ralvania;

import static app.ralvania.AnalyticsDart.CHANNEL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Map;
import launcher.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Consent and the app instance id, kept by the Firebase Analytics replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsFirebaseTest {
    @Test
    public void consentsAreKeptAndTheInstanceIdIsStable() {
        Dart dart = Dart.start();
        dart.callAndWait(CHANNEL, "setConsents", Map.of("ad_storage", true, "analytics_storage", false));
        SharedPreferences store = RuntimeEnvironment.getApplication()
                .getSharedPreferences("firebase_analytics", Context.MODE_PRIVATE);
        assertEquals("GRANTED", store.getString("consent_AD_STORAGE", null));
        assertEquals("DENIED", store.getString("consent_ANALYTICS_STORAGE", null));
        // ad_user_data was not passed, yet it is stored as DENIED next to the two that were.
        assertEquals("DENIED", store.getString("consent_AD_USER_DATA", null));

        String id = (String) dart.callAndWait(CHANNEL, "getAppInstanceId", null).value();
        assertFalse(id.isEmpty());
        // A second call gives the same id rather than a new one.
        assertEquals(id, dart.callAndWait(CHANNEL, "getAppInstanceId", null).value());
        assertEquals(id, store.getString("app_instance_id", null));
    }
}
