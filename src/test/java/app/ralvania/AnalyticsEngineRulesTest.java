/*
 * Tests EventEngine directly on the Room event table, with no channel or network. Each test fills
 * the table through the DAO and builds an engine whose sender lambda records every upload body and
 * answers with success or an HTTP error. It then reads back which rows are still pending. The
 * tests cover batch size and priority order, the retry on 405 against no retry on other errors,
 * and deletion of expired rows.
 */
package app.ralvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.analytics.AnalyticsSender;
import app.event.db.EventDao;
import guru.core.analytics.data.db.GuruAnalyticsDatabase;
import guru.core.analytics.data.db.model.EventEntity;
import guru.core.analytics.impl.EventEngine;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import retrofit2.Response;

/** The engine's rules over the event table: batches, priority order, retry, expiry. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEngineRulesTest {
    /**
     * Milliseconds in a day, for back-dating rows in the expiry test.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Every JSON body handed to the sender, in the order sent.
     */
    private final List<String> sent = new ArrayList<>();
    private Application app;
    private EventDao dao;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the held database instance so that getInstance opens one for this test's
        // application rather than keeping one from an earlier test.
        GuruAnalyticsDatabase.Companion.setInstance(null);
        dao = GuruAnalyticsDatabase.Companion.getInstance(app).eventDao();
    }

    /** Room refuses the main thread: the table is read and written on another, as the program does. */
    private <T> T off(Callable<T> work) throws Exception {
        // get() blocks until the work is done and rethrows any failure wrapped in an
        // ExecutionException, so each call finishes before the test goes on.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private void store(String name, int priority, long at) throws Exception {
        off(() -> {
            // The stored JSON is just {"name":...}, so an upload body shows which rows went into a
            // batch; priority and the at time are what the rules below order by.
            dao.insert(new EventEntity(name, "s", "{\"name\":\"" + name + "\"}", "", priority, 0, at, name, 10));
            return null;
        });
    }

    private List<String> pending() throws Exception {
        List<String> names = new ArrayList<>();
        // Reads the rows still pending through queryPending(-1), in the order that query returns
        // them.
        off(() -> dao.queryPending(-1)).forEach(e -> names.add(e.event));
        return names;
    }

    private EventEngine engine(int batch, int expiryDays, AnalyticsSender sender) {
        // batch is the number of rows per upload and expiryDays the age limit; sender receives
        // each body.
        return new EventEngine(app, batch, 45L, expiryDays, sender);
    }

    @Test
    public void batchesTakeTheLowestPriorityFirstAndDeleteWhatWasSent() throws Exception {
        long now = System.currentTimeMillis();
        // Worked order for a batch of 2: p0, p5, early_p10 (now-4), late_p10 (now-3); only the
        // first two are sent.
        store("late_p10", 10, now - 3);
        store("p5", 5, now - 2);
        store("p0", 0, now - 1);
        store("early_p10", 10, now - 4);
        EventEngine engine = engine(2, 7, json -> {
            sent.add(json);
            return Single.just(Unit.INSTANCE);
        });
        // One uploadEvents call sends one batch: one body, not two.
        engine.uploadEvents(2).blockingSubscribe();
        assertEquals(1, sent.size());
        // The body starts with "version":10 and lists the events by ascending priority number, not
        // by insertion order.
        assertTrue(sent.get(0), sent.get(0).startsWith("{\"version\":10,\"events\":[{\"name\":\"p0\"},{\"name\":\"p5\"}]"));
        // Only the sent rows are deleted; the two priority-10 rows stay, the earlier one first.
        assertEquals(List.of("early_p10", "late_p10"), pending());
    }

    @Test
    public void serialUploadRetriesAt405AndDeletesOnlyTheSentRows() throws Exception {
        long now = System.currentTimeMillis();
        store("old_p10", 10, now - 10);
        store("p0", 0, now);
        // An array so the lambda can count its calls.
        int[] calls = {0};
        // Each subscription sends again, as a Retrofit call does.
        EventEngine engine = engine(1, 7, json -> Single.defer(() -> {
            sent.add(json);
            // The first send fails with HTTP 405 and every later one succeeds.
            return ++calls[0] == 1
                    ? Single.error(new HttpException(Response.error(405, ResponseBody.create(null, ""))))
                    : Single.just(Unit.INSTANCE);
        }));
        // With batch size 1, one batch is sent twice with the same body, and only its row (p0) is
        // deleted after the success.
        engine.uploadEvents2().blockingSubscribe();
        assertEquals(2, sent.size());
        assertEquals(sent.get(0), sent.get(1));
        // The older row of a higher priority number was not in the batch: it stays.
        assertEquals(List.of("old_p10"), pending());
    }

    @Test
    public void otherErrorsAreNotRetriedAndKeepTheRows() throws Exception {
        store("p0", 0, System.currentTimeMillis());
        EventEngine engine = engine(5, 7, json -> Single.defer(() -> {
            sent.add(json);
            // Every send fails with HTTP 500.
            return Single.error(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        }));
        // The error consumer keeps the 500 from being thrown out of blockingSubscribe.
        engine.uploadEvents2().blockingSubscribe(events -> { }, error -> { });
        // One send only: a 500 is not retried, and the row stays pending.
        assertEquals(1, sent.size());
        assertEquals(List.of("p0"), pending());
    }

    @Test
    public void expiryDeletesOnlyEventsOlderThanTheExpiryDays() throws Exception {
        long now = System.currentTimeMillis();
        // With a 30-day limit, the 29-day row is kept and the 31-day row is removed.
        store("day29", 10, now - 29 * DAY);
        store("day31", 10, now - 31 * DAY);
        EventEngine engine = engine(5, 30, json -> Single.just(Unit.INSTANCE));
        // The first value from prepare is 1, the same as the one expired row; the 10 s timeout
        // turns a hang into a failure.
        assertEquals(1, (int) engine.prepare().timeout(10, TimeUnit.SECONDS).blockingGet().getFirst());
        assertEquals(List.of("day29"), pending());
    }
}
