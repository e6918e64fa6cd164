/*
 * Checks what the session holds for events built later. The id setters, setScreen and
 * setUserProperty all update AnalyticsSession. Property and event names are checked against a
 * naming rule: a bad name comes back to Dart as an error envelope instead of being stored.
 */
package app.ralvania;

import static app.ralvania.AnalyticsDart.CHANNEL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.session.AnalyticsSession;
import java.util.Map;
import launcher.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Ids, screen and user properties: what every event built afterwards carries. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsIdsTest {
    @Test
    public void idsAndScreenGoIntoEvents() {
        Dart dart = Dart.start();
        // Each row is the channel method, its argument key and the key in the session's id map.
        String[][] ids = {{"setUid", "userId", "uid"}, {"setDeviceId", "deviceId", "deviceId"},
                {"setAdId", "adId", "adId"}, {"setFirebaseId", "firebaseId", "firebaseId"},
                {"setAppsflyerId", "appsflyerId", "appsflyerId"}, {"setAdjustId", "adjustId", "adjustId"}};
        for (String[] id : ids) {
            // Each setter answers true; the value sent is the method name plus "-1".
            assertEquals(true, dart.callAndWait(CHANNEL, id[0], Map.of(id[1], id[0] + "-1")).value());
        }
        dart.callAndWait(CHANNEL, "setScreen", Map.of("screen", "shop"));
        Map<String, String> stored = AnalyticsSession.INSTANCE.getIdMap();
        // setUid's value is stored under "uid", not under its argument key userId.
        for (String[] id : ids) assertEquals(id[0] + "-1", stored.get(id[2]));
        assertEquals("shop", AnalyticsSession.INSTANCE.getSessionParams().get("screen_name"));
    }

    @Test
    public void userPropertyIsSetAndABlankValueRemovesIt() {
        Dart dart = Dart.start();
        // The map is taken once, before the calls, and then watched: the test expects this same
        // map to be updated in place.
        Map<String, String> properties = AnalyticsSession.INSTANCE.getAppInfoCache().getValue();
        dart.callAndWait(CHANNEL, "setUserProperty", Map.of("name", "level", "value", "7"));
        // The property is applied asynchronously, so it is polled for up to 5000 ms.
        assertTrue(Dart.await(() -> "7".equals(properties.get("level")), 5000));
        // A blank value removes the property instead of storing the blank.
        dart.callAndWait(CHANNEL, "setUserProperty", Map.of("name", "level", "value", " "));
        assertTrue(Dart.await(() -> !properties.containsKey("level"), 5000));
        Dart.Reply blank = dart.callAndWait(CHANNEL, "setUserProperty", Map.of("name", " ", "value", "x"));
        // A blank name is refused with the error code PROPERTY_ERROR.
        assertEquals("PROPERTY_ERROR", blank.envelope.code);
    }

    @Test
    public void namesBreakingTheRuleAreRefused() {
        Dart dart = Dart.start();
        // Refused: a leading digit, a leading underscore, a hyphen, and 25 characters.
        for (String name : new String[] {"1level", "_level", "le-vel", "a234567890123456789012345"}) {
            Dart.Reply reply = dart.callAndWait(CHANNEL, "setUserProperty", Map.of("name", name, "value", "x"));
            assertTrue(name, reply.envelope.error);
        }
        // The same name one character shorter (24 characters) is accepted, so 24 is within the
        // limit.
        assertFalse(dart.callAndWait(CHANNEL, "setUserProperty",
                Map.of("name", "a23456789012345678901234", "value", "x")).envelope.error);
    }

    @Test
    public void eventNamesBreakingTheRuleOrReservedAreRefused() {
        Dart dart = Dart.start();
        // Refused: a leading digit, a hyphen, "test", and 129 characters (one a plus 128 b).
        for (String name : new String[] {"9lives", "level-up", "test", "a" + "b".repeat(128)}) {
            assertTrue(name, dart.callAndWait(CHANNEL, "logEvent", Map.of("eventName", name)).envelope.error);
        }
        // Five characters plus 123 gives 128, which passes, and so does a name starting with
        // Test_.
        assertFalse(dart.callAndWait(CHANNEL, "logEvent", Map.of("eventName", "Test_" + "b".repeat(123))).envelope.error);
    }
}
