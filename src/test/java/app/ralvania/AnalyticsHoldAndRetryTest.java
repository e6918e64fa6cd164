/*
 * Runs the SDK against a local MockWebServer polled every second. With upload disabled, only
 * session_active reaches the collector. Turning upload back on sends the held event, and the first
 * attempt gets a 500. The kept rows go out again on the next poll, after which the logged and
 * uploaded counters agree.
 */
package app.ralvania;

import static app.ralvania.AnalyticsDart.CHANNEL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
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

/** Uploads held while disabled; a failed upload keeps the events, which go out on a later poll. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsHoldAndRetryTest {
    @Test
    public void heldUploadsAndFailedOnesGoOutLater() throws Exception {
        MockWebServer collector = new MockWebServer();
        collector.start(InetAddress.getByName("127.0.0.1"), 0);
        Dart dart = Dart.start();
        Map<String, Object> args = AnalyticsDart.initArgs(collector.url("/").toString(), false);
        // A one-second poll lets the later uploads arrive within the waits below.
        args.put("uploadPeriodInSeconds", 1);
        // One success queued for the session_active request sent at initialize.
        collector.enqueue(new MockResponse().setBody("{}"));
        dart.callAndWait(CHANNEL, "initialize", args);
        dart.callAndWait(CHANNEL, "setEnableUpload", Map.of("enabledUpload", false));
        dart.callAndWait(CHANNEL, "logEvent", Map.of("eventName", "held", "priority", 0));
        // session_active is sent even after upload was switched off, and on its own in its batch.
        RecordedRequest sessionActive = collector.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("[session_active]", AnalyticsDart.names(AnalyticsDart.events(sessionActive)).toString());
        // Seven seconds, several polls, pass with no request while upload is off.
        assertNull(collector.takeRequest(7, TimeUnit.SECONDS));

        // The next upload fails with 500 and the one after it succeeds, in the order queued.
        collector.enqueue(new MockResponse().setResponseCode(500));
        collector.enqueue(new MockResponse().setBody("{}"));
        dart.callAndWait(CHANNEL, "setEnableUpload", Map.of("enabledUpload", true));
        RecordedRequest failed = collector.takeRequest(10, TimeUnit.SECONDS);
        RecordedRequest again = collector.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(AnalyticsDart.names(AnalyticsDart.events(failed)).contains("held"));
        // The retried request carries the same events, so the failed upload deleted none of them.
        assertEquals(AnalyticsDart.names(AnalyticsDart.events(failed)), AnalyticsDart.names(AnalyticsDart.events(again)));
        // Logged and uploaded both reach 4 once the retry lands; the statistic is polled for up to
        // 10 s.
        assertTrue(Dart.await(() -> Map.of("logged", 4, "uploaded", 4)
                .equals(dart.callAndWait(CHANNEL, "getStatistic", null).value()), 10_000));
        collector.shutdown();
    }
}
