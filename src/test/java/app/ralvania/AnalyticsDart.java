package app.ralvania;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.flutter.plugin.common.MethodCall;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import launcher.Dart;
import okhttp3.mockwebserver.RecordedRequest;

/** The analytics channel as Dart uses it: initialize's arguments and the callbacks it gets. */
final class AnalyticsDart {
    static final String CHANNEL = "flutter.guru.guru_analytics_flutter";

    /** initialize's arguments: uploads go to baseUrl, resolved from the static list (no DNS). */
    static Map<String, Object> initArgs(String baseUrl, boolean serial) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("batchLimit", 10);
        a.put("uploadPeriodInSeconds", 30);
        a.put("delayedInSeconds", 1);
        a.put("eventExpiredInDays", 10);
        a.put("debug", true);
        a.put("xAppId", "app-1");
        a.put("xDeviceInfo", "dev-1");
        a.put("baseUrl", baseUrl);
        a.put("uploadIpAddress", List.of("127.0.0.1"));
        a.put("dnsMode", 2);
        a.put("guruSdkVersion", "3.1.0");
        a.put("serialUpload", serial);
        return a;
    }

    /** The onAnalyticsCallback arguments Dart got so far, oldest first. */
    static List<Map<?, ?>> callbacks(Dart dart) {
        List<Map<?, ?>> found = new ArrayList<>();
        for (Object m : dart.received.getOrDefault(CHANNEL, List.of())) {
            if (m instanceof MethodCall && ((MethodCall) m).method.equals("onAnalyticsCallback")) {
                found.add((Map<?, ?>) ((MethodCall) m).arguments);
            }
        }
        return found;
    }

    static boolean called(Dart dart, int code) {
        return callbacks(dart).stream().anyMatch(c -> c.get("code").equals(code));
    }

    /** The events of one upload (the collector's side: the gzip JSON body). */
    static List<JsonObject> events(RecordedRequest request) throws IOException {
        String body = new String(new GZIPInputStream(request.getBody().clone().inputStream()).readAllBytes());
        List<JsonObject> events = new ArrayList<>();
        JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("events")
                .forEach(e -> events.add(e.getAsJsonObject()));
        return events;
    }

    static List<String> names(List<JsonObject> events) {
        List<String> names = new ArrayList<>();
        events.forEach(e -> names.add(e.get("name").getAsString()));
        return names;
    }

    private AnalyticsDart() {
    }
}
