package launcher;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the Dart side's part by hand: starts the application and its launcher activity under
 * Robolectric, then reads commands from standard input and prints every reply, invokeMethod and
 * event, each with its channel, until input ends. Commands:
 * <pre>
 *   call &lt;channel&gt; &lt;method&gt; [json arguments]
 *   listen &lt;event channel&gt; [json arguments]
 *   activity pause|stop|restart|start|resume|destroy|recreate
 *   rotate &lt;degrees&gt;|flat
 *   network wifi|mobile|none
 *   wait &lt;milliseconds&gt;
 * </pre>
 * In the JSON, {@code {"$bytes": "text"}} stands for a byte array (Dart's Uint8List): the text's UTF-8 bytes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Launcher {
    private static final String EOF = "\u0000eof";

    public static void main(String[] args) {
        List<Failure> failures = JUnitCore.runClasses(Launcher.class).getFailures();
        for (Failure f : failures) System.err.println(f.getTrace());
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    private final AtomicInteger pending = new AtomicInteger();
    private Dart dart;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.err;
        dart = Dart.start();
        dart.onReceive((channel, message) -> {
            if (message instanceof MethodCall) {
                MethodCall call = (MethodCall) message;
                print("invoke " + channel + " " + call.method + " " + show(call.arguments));
            } else {
                print("event " + channel + " " + show((MethodChannel.Envelope) message));
            }
        });
        print("started " + dart.activity.get().getClass().getName());

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception e) {
                System.err.println(e);
            }
            lines.add(EOF);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();

        while (true) {
            String line = lines.poll(10, TimeUnit.MILLISECONDS);
            if (EOF.equals(line)) break;
            if (line != null && !line.isBlank() && !line.startsWith("#")) {
                try {
                    run(line.trim());
                } catch (Exception e) {
                    print("bad command: " + line + " (" + e + ")");
                }
            }
            Dart.tick();
        }
        // Input has ended: wait for the replies still due (at most 10 s), then a moment for late events.
        Dart.await(() -> pending.get() == 0, 10_000);
        Dart.await(() -> false, 300);
    }

    /** Runs one command line. */
    private void run(String line) throws Exception {
        String[] parts = line.split("\\s+", 4);
        switch (parts[0]) {
            case "call": {
                String channel = parts[1], method = parts[2];
                Object args = parts.length > 3 ? parse(parts[3]) : null;
                send(channel, method, args, "reply " + channel + " " + method + ": ");
                break;
            }
            case "listen": {
                String rest = line.substring("listen".length()).trim();
                String[] p = rest.split("\\s+", 2);
                send(p[0], "listen", p.length > 1 ? parse(p[1]) : null, "listen " + p[0] + ": ");
                break;
            }
            // The device and the system: move the activity through its lifecycle, turn the device
            // (or lay it flat), let the program run for a while (its clock goes with real time).
            case "activity": {
                switch (parts[1]) {
                    case "pause": dart.activity.pause(); break;
                    case "stop": dart.activity.stop(); break;
                    case "restart": dart.activity.restart(); break;
                    case "start": dart.activity.start(); break;
                    case "resume": dart.activity.resume(); break;
                    case "destroy": dart.activity.destroy(); break;
                    case "recreate": dart.activity.recreate(); break;
                    default: print("unknown activity step: " + parts[1]);
                }
                break;
            }
            case "rotate":
                Dart.rotate(parts[1]);
                break;
            case "network":
                Dart.network(parts[1]);
                break;
            case "wait":
                Dart.await(() -> false, Long.parseLong(parts[1]));
                break;
            default:
                print("unknown command: " + parts[0]);
        }
    }

    private void send(String channel, String method, Object args, String prefix) {
        pending.incrementAndGet();
        dart.call(channel, method, args, r -> {
            if (r.missing) {
                print(prefix + "MissingPluginException(No implementation found for method " + method + " on channel " + channel + ")");
            } else if (r.notImplemented) {
                print(prefix + "notImplemented");
            } else {
                print(prefix + show(r.envelope));
            }
            pending.decrementAndGet();
        });
    }

    private static synchronized void print(String s) {
        System.out.println(s);
        System.out.flush();
    }

    private static String show(MethodChannel.Envelope e) {
        if (e.error) return "error " + e.code + " " + e.message + " " + show(e.details);
        return "success " + show(e.value);
    }

    /** Renders a value the way Dart would see it, as JSON where it can. */
    static String show(Object v) {
        if (v == null) return "null";
        if (v instanceof String) return JSONObject.quote((String) v).replace("\\/", "/");
        if (v instanceof byte[]) return "bytes[" + ((byte[]) v).length + "] " + show(new String((byte[]) v, StandardCharsets.UTF_8));
        if (v instanceof Map) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry<?, ?> en : ((Map<?, ?>) v).entrySet()) {
                if (b.length() > 1) b.append(", ");
                b.append(show(String.valueOf(en.getKey()))).append(": ").append(show(en.getValue()));
            }
            return b.append('}').toString();
        }
        if (v instanceof Iterable) {
            StringBuilder b = new StringBuilder("[");
            for (Object o : (Iterable<?>) v) {
                if (b.length() > 1) b.append(", ");
                b.append(show(o));
            }
            return b.append(']').toString();
        }
        return String.valueOf(v);
    }

    /** JSON to the plain values that Flutter's codec gives (Map, List, String, numbers, booleans, null). */
    public static Object parse(String json) throws Exception {
        return plain(new JSONTokener(json).nextValue());
    }

    private static Object plain(Object v) throws Exception {
        if (v == JSONObject.NULL) return null;
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            if (o.length() == 1 && o.opt("$bytes") instanceof String) return o.getString("$bytes").getBytes(StandardCharsets.UTF_8);
            Map<String, Object> m = new LinkedHashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, plain(o.get(k)));
            }
            return m;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) l.add(plain(a.get(i)));
            return l;
        }
        return v;
    }
}
