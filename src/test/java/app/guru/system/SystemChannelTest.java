/*
 * Checks the guru_sdk/system channel once Dart runs: the first-frame call reaches the activity,
 * which logs it at INFO under MainActivity, and any other method on that channel answers null. A
 * channel that nobody registered is reported as missing rather than answered.
 */
package app.guru.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import launcher.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SystemChannelTest {
    @Test
    public void firstFrameReachesTheAttachedActivity() {
        Dart dart = Dart.start();
        assertTrue(dart.engine.getDartExecutor().isExecutingDart());

        // call doesn't wait, so done being true right away shows the handler answered before
        // returning.
        Dart.Reply reply = dart.call("guru_sdk/system", "first_effective_frame_rendered", null);
        assertTrue(reply.done);
        assertNull(reply.value());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(l -> l.type == Log.INFO && l.msg.equals("onFirstEffectiveFrameRendered")));

        assertEquals("success null", dart.call("guru_sdk/system", "anything", null).toString());
        assertTrue(dart.call("no/such/channel", "m", null).missing);
    }
}
