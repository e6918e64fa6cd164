/*
 * Tests the app-lifecycle plugin. Its version method answers "Android" plus the OS release, and
 * other methods on its two method channels answer notImplemented. When the activity is
 * backgrounded and brought back, "background" and then "foreground" are pushed on the event
 * channel once Dart listens.
 */
package app.lifecycle.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.stream.Collectors;
import launcher.Dart;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The process lifecycle is set up once per JVM (surefire forks one per class) and counts the
// activities of every test: the test that watches it runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppStateTest {
    private static final String EVENTS = "guru_applifecycle_flutter/app_state_event";

    @Test
    public void platformVersion() {
        Dart dart = Dart.start();
        assertEquals("Android " + Build.VERSION.RELEASE,
                dart.call("guru_applifecycle_flutter", "getPlatformVersion", null).value());
        assertTrue(dart.call("guru_applifecycle_flutter", "getVersion", null).notImplemented);
    }

    /**
     * Name order puts backgroundAndBackReachDart ahead of platformVersion (b before p), so it
     * watches the process lifecycle before another test's activity has been counted.
     */
    @Test
    public void backgroundAndBackReachDart() {
        Dart dart = Dart.start();
        assertTrue(dart.call("guru_applifecycle_flutter/app_state_method", "any", null).notImplemented);
        dart.listen(EVENTS, null);

        dart.activity.pause().stop();
        // Waiting for the first event before restarting keeps the two events from racing, so their
        // order is fixed.
        Dart.await(() -> events(dart).size() == 1, 5_000);
        dart.activity.restart().resume();
        assertEquals(List.of("background", "foreground"), events(dart));
    }

    private static List<Object> events(Dart dart) {
        // Each received item is an envelope, and only its value is kept.
        return dart.received.getOrDefault(EVENTS, List.of()).stream()
                .map(e -> ((MethodChannel.Envelope) e).value).collect(Collectors.toList());
    }
}
