/*
 * Logs two events after initialize and then reads uploads from a local collector until the
 * purchase event arrives. Each request must go to /event with the app id header. Events must carry
 * the uid, the user property and their typed params. The priority-0 event must come out before the
 * earlier one. Finally the logged and uploaded counters must become equal.
 */
package app.ralvania;

import static app.ralvania.AnalyticsDart.CHANNEL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import launcher.Dart;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** logEvent: stored, counted, uploaded (serial mode) with the ids and properties, deleted once the collector took it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsUploadTest {
    @Test
    public void eventsGoToTheCollectorWithIdsAndProperties() throws Exception {
        MockWebServer collector = new MockWebServer();
        // Ten successes, so each poll up to ten requests is answered with {}.
        for (int i = 0; i < 10; i++) collector.enqueue(new MockResponse().setBody("{}"));
        collector.start(InetAddress.getByName("127.0.0.1"), 0);
        Dart dart = Dart.start();
        dart.callAndWait(CHANNEL, "setUid", Map.of("userId", "u-42"));
        dart.callAndWait(CHANNEL, "initialize", AnalyticsDart.initArgs(collector.url("/").toString(), false));
        dart.callAndWait(CHANNEL, "setUserProperty", Map.of("name", "level", "value", "7"));
        // Serial mode: one batch per poll, rows deleted as each batch is taken.
        dart.callAndWait(CHANNEL, "setUseSerialUpload", Map.of("setUseSerialUpload", true));
        // The parameters arrive typed: the string goes to strValue and the number 7 to intValue.
        dart.callAndWait(CHANNEL, "logEvent", Map.of("eventName", "level_up", "parameters", Map.of("hero", "ann", "level", 7)));
        // Priority 0 is the lowest number, so it is sent first.
        dart.callAndWait(CHANNEL, "logEvent", Map.of("eventName", "purchase", "priority", 0));

        List<JsonObject> uploaded = new ArrayList<>();
        RecordedRequest request;
        // Stops once purchase has arrived, or when a 20 s wait returns null.
        while (!AnalyticsDart.names(uploaded).contains("purchase")
                && (request = collector.takeRequest(20, TimeUnit.SECONDS)) != null) {
            // The path is /event under the base URL.
            assertEquals("/event", request.getPath());
            assertEquals("app-1", request.getHeader("X-APP-ID"));
            uploaded.addAll(AnalyticsDart.events(request));
        }
        // get() throws if level_up never arrived.
        JsonObject levelUp = uploaded.stream().filter(e -> e.get("name").getAsString().equals("level_up")).findFirst().get();
        // Ids go under uidValues and user properties under userValues, both as plain strings.
        assertEquals("u-42", levelUp.getAsJsonObject("uidValues").get("uid").getAsString());
        assertEquals("7", levelUp.getAsJsonObject("userValues").get("level").getAsString());
        assertEquals("ann", levelUp.getAsJsonObject("params").getAsJsonObject("hero").get("strValue").getAsString());
        assertEquals(7, levelUp.getAsJsonObject("params").getAsJsonObject("level").get("intValue").getAsInt());
        // Lower priority numbers go first: the priority-0 purchase before the earlier level_up.
        List<String> names = AnalyticsDart.names(uploaded);
        assertTrue(names.toString(), names.indexOf("purchase") < names.indexOf("level_up"));
        // Every event logged is counted as uploaded.
        assertTrue(Dart.await(() -> {
            Map<?, ?> s = (Map<?, ?>) dart.callAndWait(CHANNEL, "getStatistic", null).value();
            return s.get("uploaded").equals(s.get("logged"));
        }, 10_000));
        collector.shutdown();
    }
}
