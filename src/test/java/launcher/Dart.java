package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import app.guru.system.MainActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;

/**
 * The Dart side of the app for the launcher and the tests: starts the real application in its main
 * process and the launcher activity, then calls channels and records what the plugins send.
 * Needs {@code @LazyApplication(LazyLoad.ON)} on the test so that the process name is set first.
 */
public final class Dart {
    /** One reply to a call; {@code missing} when no handler was set on the channel. */
    public static final class Reply {
        public volatile boolean done, missing, notImplemented;
        public volatile MethodChannel.Envelope envelope;

        public Object value() {
            if (!done || envelope == null || envelope.error) throw new AssertionError("no success reply: " + this);
            return envelope.value;
        }

        @Override
        public String toString() {
            if (!done) return "(no reply)";
            if (missing) return "missing";
            if (notImplemented) return "notImplemented";
            return envelope.error ? "error " + envelope.code + " " + envelope.message : "success " + envelope.value;
        }
    }

    /** What the platform side sent to Dart on one channel: events (envelopes) and method calls. */
    public final Map<String, List<Object>> received = new ConcurrentHashMap<>();
    public final ActivityController<MainActivity> activity;
    public final FlutterEngine engine;
    public final DartMessenger messenger;
    private volatile Receiver receiver;

    /** Told of each message that the platform side sends. */
    public interface Receiver {
        void receive(String channel, Object message);
    }

    public static Dart start() {
        ShadowProcess.setProcessName("app.guru");
        Application app = RuntimeEnvironment.getApplication();
        // The content providers of the manifest, which the system starts with the process and
        // Robolectric does not (androidx.startup's starts ProcessLifecycleOwner).
        try {
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The device has an accelerometer, as phones do (OrientationEventListener reads it).
        shadowOf(app.getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The device is online over Wi-Fi, as phones usually are.
        network("wifi");
        // Activities get a context of their own on a display, as on a device (Activity.getDisplay()).
        System.setProperty("robolectric.createActivityContexts", "true");
        return new Dart(Robolectric.buildActivity(MainActivity.class).setup());
    }

    private Dart(ActivityController<MainActivity> activity) {
        this.activity = activity;
        engine = FlutterEngineCache.getInstance().get("app.guru");
        messenger = (DartMessenger) engine.getDartExecutor().getBinaryMessenger();
        messenger.setDartReceiver((channel, message, reply) -> {
            received.computeIfAbsent(channel, k -> new CopyOnWriteArrayList<>()).add(message);
            Receiver r = receiver;
            if (r != null) r.receive(channel, message);
            reply.reply(null);
        });
    }

    public void onReceive(Receiver receiver) {
        this.receiver = receiver;
    }

    public Reply call(String channel, String method, Object arguments) {
        return call(channel, method, arguments, null);
    }

    /** Calls; {@code then} is told of the reply when it comes, on the thread that answers. */
    public Reply call(String channel, String method, Object arguments, Consumer<Reply> then) {
        Reply reply = new Reply();
        boolean handled = messenger.sendFromDart(channel, new MethodCall(method, arguments), answer -> {
            reply.envelope = (MethodChannel.Envelope) answer;
            reply.notImplemented = answer == null;
            reply.done = true;
            if (then != null) then.accept(reply);
        });
        if (!handled) {
            reply.missing = true;
            reply.done = true;
            if (then != null) then.accept(reply);
        }
        return reply;
    }

    public Reply listen(String channel, Object arguments) {
        return call(channel, "listen", arguments);
    }

    /** Calls and waits for the reply (see {@link #await}). */
    public Reply callAndWait(String channel, String method, Object arguments) {
        Reply reply = call(channel, method, arguments);
        await(() -> reply.done, 10_000);
        return reply;
    }

    /**
     * Turns the device to an angle in degrees (clockwise from upright, as OrientationEventListener
     * counts) or lays it "flat": the accelerometer reads gravity accordingly.
     */
    public static void rotate(String to) {
        float[] values = {0, 0, 9.81f};
        if (!to.equals("flat")) {
            double a = Math.toRadians(Double.parseDouble(to));
            values = new float[] {(float) (-9.81 * Math.sin(a)), (float) (9.81 * Math.cos(a)), 0};
        }
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values).build());
    }

    /**
     * Puts the device on a "wifi" or "mobile" network, or on "none": the active network gets those
     * capabilities and the registered network callbacks are told, as the system does.
     */
    public static void network(String type) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (!type.equals("none")) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addTransportType(type.equals("wifi")
                    ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
        }
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            if (type.equals("none")) {
                callback.onLost(network);
            } else {
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, capabilities);
            }
        }
    }

    /** Runs the main looper, its clock going with real time, until the condition holds or time is out. */
    public static boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            tick();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return condition.getAsBoolean();
            }
        }
    }

    private static long lastTick;

    /** Runs what is due on the main looper, first moving its clock on by the real time gone since the last tick. */
    public static void tick() {
        long now = System.nanoTime();
        long gone = lastTick == 0 ? 0 : now - lastTick;
        lastTick = now;
        ShadowLooper main = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        main.idle();
        if (gone > 0) main.idleFor(Duration.ofNanos(gone));
    }
}
