/*
 * Tests the orientation plugin. After Dart listens on the event channel and calls start, each
 * device angle is turned into a quarter-turn name and sent only when it differs from the last one
 * sent, and stop ends the sending. The plugin needs an attached activity and follows it across
 * recreation. Once that activity is destroyed, calls and listening are refused.
 */
package app.orientation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.Surface;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.stream.Collectors;
import launcher.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrientationTest {
    private static final String METHODS = "guru_orientation/method", EVENTS = "guru_orientation/event";

    @Test
    public void turningTheDeviceReachesDartUntilStop() {
        Dart dart = Dart.start();
        assertEquals("success null", dart.listen(EVENTS, null).toString());
        assertEquals("success null", dart.call(METHODS, "start", null).toString());
        // The 180 turn after stop sends nothing, so only the 90 one arrives.
        Dart.rotate("90");
        assertEquals("success null", dart.call(METHODS, "stop", null).toString());
        Dart.rotate("180");
        assertEquals(List.of("LandscapeRight"), events(dart));
    }

    @Test
    public void withoutActivityCallsAndListeningAreRefused() {
        Dart dart = Dart.start();
        dart.listen(EVENTS, null);
        dart.call(METHODS, "start", null);
        dart.activity.pause().stop().destroy();
        Dart.rotate("90");
        // With the activity destroyed a turn sends nothing, and both start and listen are refused.
        assertEquals(List.of(), events(dart));
        assertEquals("error no_activity GuruOrientationPlugin requires a foreground activity",
                dart.call(METHODS, "start", null).toString());
        assertEquals("error error Cannot start listening while activity is detached",
                dart.listen(EVENTS, null).toString());
    }

    @Test
    public void anglesMapToTheNearestQuarterTurnAndOnlyChangesAreSent() {
        Dart dart = Dart.start();
        dart.listen(EVENTS, null);
        dart.call(METHODS, "start", null);
        // Traced: 0 gives PortraitUp, 30 repeats it and isn't sent, 46 LandscapeRight, 135
        // PortraitDown, 181 repeats it, 270 LandscapeLeft, 350 PortraitUp, flat Unknown.
        for (String angle : new String[] {"0", "30", "46", "135", "181", "270", "350", "flat"}) Dart.rotate(angle);
        // Portrait shown at ROTATION_90 (a device whose natural orientation is landscape): a quarter turn more.
        shadowOf(dart.activity.get().getDisplay()).setRotation(Surface.ROTATION_90);
        Dart.rotate("0");
        assertEquals(List.of("PortraitUp", "LandscapeRight", "PortraitDown", "LandscapeLeft", "PortraitUp", "Unknown",
                "LandscapeRight"), events(dart));
    }

    @Test
    public void aSecondStartLeavesOneListenerAndARecreatedActivityIsFollowed() {
        Dart dart = Dart.start();
        dart.listen(EVENTS, null);
        dart.call(METHODS, "start", null);
        // Had the second start added a listener, stop would leave one running and the 180 turn
        // would arrive too.
        dart.call(METHODS, "start", null);
        dart.activity.recreate();
        // After recreate the plugin holds the new activity, not the destroyed one.
        assertSame(dart.activity.get(),
                ((GuruOrientationPlugin) dart.engine.getPlugins().get(GuruOrientationPlugin.class)).getActivity());
        Dart.rotate("90");
        dart.call(METHODS, "stop", null);
        Dart.rotate("180");
        assertEquals(List.of("LandscapeRight"), events(dart));
    }

    private static List<Object> events(Dart dart) {
        return dart.received.getOrDefault(EVENTS, List.of()).stream()
                .map(e -> ((MethodChannel.Envelope) e).value).collect(Collectors.toList());
    }
}
