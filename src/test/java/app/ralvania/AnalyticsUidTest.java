/*
 * Checks that getUniqueUid and getConstUid each return the same value on a second call and save it
 * under unique_uid and const_uid in the "guru_analytics" preferences.
 */
package app.ralvania;

import static app.ralvania.AnalyticsDart.CHANNEL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import launcher.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsUidTest {
    @Test
    public void uidsStayTheSameAndAreKeptForTheNextStart() {
        Dart dart = Dart.start();
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("guru_analytics", Context.MODE_PRIVATE);
        for (String[] uid : new String[][] {{"getUniqueUid", "unique_uid"}, {"getConstUid", "const_uid"}}) {
            String first = (String) dart.callAndWait(CHANNEL, uid[0], null).value();
            assertEquals(first, dart.callAndWait(CHANNEL, uid[0], null).value());
            // The save is asynchronous, so each key is polled for up to 5000 ms.
            assertTrue(uid[1], Dart.await(() -> first.equals(prefs.getString(uid[1], null)), 5000));
        }
    }
}
