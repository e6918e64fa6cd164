/*
 * Runs the two WorkManager workers directly, without initialize, against a local collector. Their
 * settings come from the "guru_analytics" preferences written first. ActiveWorker sends one
 * session_active event with method "worker" and the stored ids. AnalyticsWorker uploads the row
 * inserted into the event table and leaves the table empty.
 */
package app.ralvania;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import com.google.gson.JsonObject;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;
import guru.core.analytics.data.db.GuruAnalyticsDatabase;
import guru.core.analytics.data.db.model.EventEntity;
import guru.core.analytics.impl.ActiveWorker;
import guru.core.analytics.impl.AnalyticsWorker;
import java.net.InetAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WorkManager jobs: the periodic upload of what is stored, and the session_active fallback. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsWorkerTest {
    @Test
    public void workersUploadStoredEventsAndSessionActive() throws Exception {
        MockWebServer collector = new MockWebServer();
        // One success for each worker's request.
        collector.enqueue(new MockResponse().setBody("{}"));
        collector.enqueue(new MockResponse().setBody("{}"));
        collector.start(InetAddress.getByName("127.0.0.1"), 0);
        Application app = RuntimeEnvironment.getApplication();
        // The keys initialize would have saved (base URL, DNS mode, IP address, ids), written here
        // because no initialize runs.
        app.getSharedPreferences("guru_analytics", Context.MODE_PRIVATE).edit()
                .putString("update_event_base_url", collector.url("/").toString())
                .putInt("dns_mode", 2).putString("upload_ip_address", "127.0.0.1")
                .putString("user_id", "u-1").putString("firebase_id", "f-1").commit();

        // The session_active fallback, run once a network is there: the first work of this
        // process, so the ids come from what the app stored.
        ActiveWorker active = TestListenableWorkerBuilder.from(app, ActiveWorker.class).build();
        // startWork is called directly; the 20 s limit turns a hang into a failure.
        assertEquals(ListenableWorker.Result.success(), active.startWork().get(20, TimeUnit.SECONDS));
        // A 1 s wait is enough, since the request was sent before the worker reported success.
        JsonObject sessionActive = AnalyticsDart.events(collector.takeRequest(1, TimeUnit.SECONDS)).get(0);
        assertEquals("session_active", sessionActive.get("name").getAsString());
        JsonObject params = sessionActive.getAsJsonObject("params");
        assertEquals("worker", params.getAsJsonObject("method").get("strValue").getAsString());
        assertEquals("u-1", params.getAsJsonObject("uid").get("strValue").getAsString());
        // The stored firebase_id shows up as the fid param.
        assertEquals("f-1", params.getAsJsonObject("fid").get("strValue").getAsString());

        // Room refuses the main thread: the event is stored from another, as the program does.
        Executors.newSingleThreadExecutor().submit(() -> GuruAnalyticsDatabase.Companion.getInstance(app).eventDao()
                .insert(new EventEntity("e1", "s", "{\"name\":\"stored\"}", "", 10, 0, System.currentTimeMillis(), "stored", 10))).get();

        // AnalyticsWorker reads the base URL from the same preferences as the worker above.
        AnalyticsWorker worker = TestListenableWorkerBuilder.from(app, AnalyticsWorker.class).build();
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(20, TimeUnit.SECONDS));
        // Only the inserted row is uploaded; session_active was already sent above.
        assertEquals("[stored]", AnalyticsDart.names(AnalyticsDart.events(collector.takeRequest(1, TimeUnit.SECONDS))).toString());
        // The uploaded row is deleted, so nothing stays pending.
        assertEquals(0, (int) Executors.newSingleThreadExecutor()
                .submit(() -> GuruAnalyticsDatabase.Companion.getInstance(app).eventDao().queryPending(-1).size()).get());

        collector.shutdown();
    }
}
