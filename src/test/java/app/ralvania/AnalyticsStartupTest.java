/*
 * Starts a local collector and calls setUid and logEvent before initialize, with the network
 * online. The first upload is a lone session_active event carrying method "start" and the uid set
 * earlier. The second holds the start-up events followed by the event logged before initialize.
 */
package app.ralvania;

import static app.ralvania.AnalyticsDart.CHANNEL;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import launcher.Dart;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Online at initialize: session_active at once, then the start-up events with those logged before. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsStartupTest {
    @Test
    public void sessionActiveThenStartUpEvents() throws Exception {
        MockWebServer collector = new MockWebServer();
        // Two successes queued, one for each expected upload; queuing before start() is accepted.
        collector.enqueue(new MockResponse().setBody("{}"));
        collector.enqueue(new MockResponse().setBody("{}"));
        collector.start(InetAddress.getByName("127.0.0.1"), 0);
        Dart dart = Dart.start();
        // Both calls come before initialize, so the id and the event must be kept until it runs.
        dart.callAndWait(CHANNEL, "setUid", Map.of("userId", "u-1"));
        dart.callAndWait(CHANNEL, "logEvent", Map.of("eventName", "before_init"));
        dart.callAndWait(CHANNEL, "initialize", AnalyticsDart.initArgs(collector.url("/").toString(), false));

        JsonObject active = AnalyticsDart.events(collector.takeRequest(10, TimeUnit.SECONDS)).get(0);
        assertEquals("session_active", active.get("name").getAsString());
        // Each param is an object typed by its value field, here strValue.
        assertEquals("start", active.getAsJsonObject("params").getAsJsonObject("method").get("strValue").getAsString());
        assertEquals("u-1", active.getAsJsonObject("params").getAsJsonObject("uid").get("strValue").getAsString());

        // The start-up batch is given up to 15 s, longer than session_active's 10 s.
        List<JsonObject> events = AnalyticsDart.events(collector.takeRequest(15, TimeUnit.SECONDS));
        assertEquals(List.of("session_start", "first_open", "guru_sdk_init_complete", "before_init"), AnalyticsDart.names(events));
        // session_number is 1 in the new app of this test.
        assertEquals(1, events.get(0).getAsJsonObject("params").getAsJsonObject("session_number").get("intValue").getAsInt());
        collector.shutdown();
    }
}
