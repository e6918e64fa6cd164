/*
 * Runs the HTTP plugin against a local mock server. Plain requests answer a map of status,
 * lower-cased headers and body bytes. Stream requests answer the headers, then push data chunks
 * and a done or error event, each tagged with its requestId, on the event channel. Debug and trace
 * lines travel untagged on that same channel and only while Dart listens. Each test gets a fresh
 * server and Dart, and close runs after each one to end any request still running.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.flutter.plugin.common.MethodChannel;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;
import launcher.Dart;
import launcher.Launcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The network plugin's jobs on channel guru_dio_adapter, against a MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkPluginTest {
    /**
     * The stream channel also carries log lines, which is why the event helpers filter by
     * requestId and type.
     */
    private static final String CHANNEL = "guru_dio_adapter", EVENTS = "guru_dio_adapter/stream";
    /**
     * JUnit makes a new instance per test, so each test starts with an empty response queue and a
     * request count of zero, which the redirect test's counts rely on.
     */
    private final MockWebServer server = new MockWebServer();
    private Dart dart;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; url() reads it back, so no port is hard-coded.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        dart = Dart.start();
    }

    @After
    public void tearDown() throws Exception {
        // close is sent before the server stops so that no request is left running against it; the
        // cancel test shows close failing running requests.
        dart.call(CHANNEL, "close", null);
        server.shutdown();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + path;
    }

    /** Request arguments as Dart sends them, with the system resolver (no DNS over HTTPS here). */
    private static Map<String, Object> args(Object... keysAndValues) {
        // dohProvider goes in first, and a later pair with that key replaces it; LinkedHashMap
        // keeps the insertion order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("dohProvider", "system");
        // Pairs must come in even numbers: an odd count reads past the array's end and throws.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private Map<?, ?> makeRequest(Map<String, Object> args) {
        // Failures still come back as a success envelope holding a map with success false, so
        // callers read the map rather than the envelope code.
        return (Map<?, ?>) dart.callAndWait(CHANNEL, "makeRequest", args).value();
    }

    /** The event maps sent so far on the event channel. */
    private List<Map<?, ?>> events() {
        List<Map<?, ?>> events = new ArrayList<>();
        // With no listener nothing has been received, and the result is an empty list.
        for (Object e : dart.received.getOrDefault(EVENTS, List.of())) events.add((Map<?, ?>) ((MethodChannel.Envelope) e).value);
        return events;
    }

    private List<Map<?, ?>> events(String requestId, String type) {
        List<Map<?, ?>> found = new ArrayList<>();
        // Untagged events have no requestId, so requestId.equals(null) drops them.
        for (Map<?, ?> e : events()) if (requestId.equals(e.get("requestId")) && type.equals(e.get("type"))) found.add(e);
        return found;
    }

    private List<String> logMessages() {
        List<String> messages = new ArrayList<>();
        // Log lines carry a message but no requestId; this keeps tagged stream events out even
        // when they carry a message.
        for (Map<?, ?> e : events()) if (e.containsKey("message") && !e.containsKey("requestId")) messages.add((String) e.get("message"));
        return messages;
    }

    private static int closedPort() throws Exception {
        // The socket takes a free loopback port and closes on leaving the block, so a connect to
        // that port is expected to be refused, which the stream test sees as ConnectException.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        }
    }

    private static byte[] bytes(int count) {
        byte[] data = new byte[count];
        // The bytes repeat a–z, so index 27 gives 'a' + 1 = 'b', and reassembled chunks can be
        // compared byte for byte.
        for (int i = 0; i < count; i++) data[i] = (byte) ('a' + i % 26);
        return data;
    }

    @Test
    public void makeRequestAnswersTheResponseOrTheFailure() throws Exception {
        // Both Set-Cookie headers must reach Dart, in order, under the lower-cased name.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 201 Created").addHeader("Set-Cookie", "a=1").addHeader("Set-Cookie", "b=2").setBody("created"));
        // The arguments as the launcher reads them, the body as Dart's Uint8List.
        Object args = Launcher.parse("{\"url\": \"" + url("/items") + "\", \"method\": \"POST\", \"dohProvider\": \"system\","
                + " \"headers\": {\"content-type\": \"text/plain\"}, \"body\": {\"$bytes\": \"hello\"}}");
        Map<?, ?> answer = (Map<?, ?>) dart.callAndWait(CHANNEL, "makeRequest", args).value();
        assertEquals(true, answer.get("success"));
        assertEquals(201, answer.get("statusCode"));
        assertEquals("Created", answer.get("statusMessage"));
        assertEquals(List.of("a=1", "b=2"), ((Map<?, ?>) answer.get("headers")).get("set-cookie"));
        assertEquals("created", new String((byte[]) answer.get("data"), StandardCharsets.UTF_8));
        assertEquals(false, answer.get("isRedirect"));
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("hello", recorded.getBody().readUtf8());
        assertEquals("text/plain", recorded.getHeader("Content-Type"));

        // Map.of equality means the answer holds exactly these three keys, with -1 as the status
        // when there was no response.
        assertEquals(Map.of("success", false, "message", "Invalid URL", "statusCode", -1), makeRequest(args("url", "")));

        Map<?, ?> refused = makeRequest(args("url", "http://127.0.0.1:" + closedPort() + "/"));
        assertEquals(false, refused.get("success"));
        assertEquals(-1, refused.get("statusCode"));
        assertNotNull(refused.get("message"));
        // A refused connection has no errorType, unlike a timeout, which sets it to timeout.
        assertNull(refused.get("errorType"));
    }

    @Test
    public void streamSendsTaggedChunksThenDone() throws Exception {
        // 20000 bytes in chunks of at most 8192 need at least three data events (8192 + 8192 +
        // 3616).
        byte[] body = bytes(20000);
        server.enqueue(new MockResponse().addHeader("X-Kind", "stream").setBody(new Buffer().write(body)));
        dart.listen(EVENTS, null);
        // call doesn't wait: the reply fills in once the headers are in, and the body follows as
        // events, so the test waits for done before reading either.
        Dart.Reply reply = dart.call(CHANNEL, "startStreamRequest", args("url", url("/big"), "requestId", "s1"));
        assertTrue(Dart.await(() -> !events("s1", "done").isEmpty(), 10_000));

        Map<?, ?> answer = (Map<?, ?>) reply.value();
        assertEquals(true, answer.get("success"));
        assertEquals(200, answer.get("statusCode"));
        assertEquals(List.of("stream"), ((Map<?, ?>) answer.get("headers")).get("x-kind"));
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        for (Map<?, ?> chunk : events("s1", "data")) {
            byte[] data = (byte[]) chunk.get("data");
            assertTrue(data.length <= 8192);
            received.write(data);
        }
        assertTrue(Arrays.equals(body, received.toByteArray()));
        List<Map<?, ?>> tagged = new ArrayList<>();
        for (Map<?, ?> e : events()) if ("s1".equals(e.get("requestId"))) tagged.add(e);
        // done is the last event tagged s1, so no chunk follows it.
        assertEquals("done", tagged.get(tagged.size() - 1).get("type"));

        // A failure before the headers answers the start error.
        Dart.Reply refused = dart.callAndWait(CHANNEL, "startStreamRequest",
                args("url", "http://127.0.0.1:" + closedPort() + "/", "requestId", "s2"));
        // A start failure answers an error envelope rather than a map with success false, and the
        // details name the exception's simple class name.
        assertEquals("STREAM_START_FAILED", refused.envelope.code);
        assertEquals(Map.of("requestId", "s2", "exceptionType", "ConnectException"), refused.envelope.details);
    }

    @Test
    public void cancelRequestAndCloseFailTheRunningRequests() throws Exception {
        // NO_RESPONSE keeps each connection open without an answer, so both requests stay running
        // until they are cancelled or closed.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        Dart.Reply first = dart.call(CHANNEL, "makeRequest", args("url", url("/a"), "requestId", "m1"));
        // Waiting until the server has seen the request makes sure the cancel hits a call that is
        // already in flight.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // cancelRequest answers null at once; the cancelled request answers on its own reply, with
        // success false and status -1.
        assertNull(dart.callAndWait(CHANNEL, "cancelRequest", Map.of("requestId", "m1")).value());
        assertTrue(Dart.await(() -> first.done, 5_000));
        assertEquals(false, ((Map<?, ?>) first.value()).get("success"));
        assertEquals(-1, ((Map<?, ?>) first.value()).get("statusCode"));

        Dart.Reply second = dart.call(CHANNEL, "makeRequest", args("url", url("/b"), "requestId", "m2"));
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // close fails m2 the same way, although nothing cancelled it by id.
        assertNull(dart.callAndWait(CHANNEL, "close", null).value());
        assertTrue(Dart.await(() -> second.done, 5_000));
        assertEquals(false, ((Map<?, ?>) second.value()).get("success"));
    }

    @Test
    public void warmupSendsOneHeadPerValidHostThenAnswers() throws Exception {
        dart.listen(EVENTS, null);
        dart.callAndWait(CHANNEL, "initDebugLog", Map.of("enableDebugLog", true, "enableTraceLog", true));
        int port = closedPort();
        // Both names point at the same closed port. Only the two bare host:port entries are
        // warmed; the entry with a scheme and the one with a path get no HEAD.
        String host = "127.0.0.1:" + port, other = "localhost:" + port;
        Dart.Reply reply = dart.callAndWait(CHANNEL, "warmup", Map.of("dohProvider", "system",
                "preResolveHosts", List.of(host, other, "http://127.0.0.1", "127.0.0.1/x"),
                "warmupTimeoutMs", 1000));
        // warmup answers null even though every host fails.
        assertTrue(reply.done);
        assertNull(reply.value());
        // The condition is never true, so this is a fixed 100 ms pause for late events.
        Dart.await(() -> false, 100);
        List<String> heads = new ArrayList<>(), failed = new ArrayList<>();
        for (String m : logMessages()) {
            if (m.contains("phase=callStart") && m.contains("method=HEAD")) heads.add(m.substring(m.indexOf("url=")));
            // Cutting at ": " drops the error text that follows the host.
            if (m.startsWith("[Warmup] Failed to pre-resolve ")) failed.add(m.substring(0, m.indexOf(": ")));
        }
        // Exactly one HEAD per warmed host, in list order.
        assertEquals(List.of("url=https://" + host + "/", "url=https://" + other + "/"), heads);
        // Nothing listens there: each warmed host fails, which is only logged.
        assertEquals(List.of("[Warmup] Failed to pre-resolve " + host, "[Warmup] Failed to pre-resolve " + other), failed);
    }

    @Test
    public void initDebugLogSendsLogAndTraceLinesWhileDartListens() {
        server.enqueue(new MockResponse().setBody("1"));
        server.enqueue(new MockResponse().setBody("2"));
        server.enqueue(new MockResponse().setBody("3"));
        server.enqueue(new MockResponse().setBody("4"));
        dart.listen(EVENTS, null);
        makeRequest(args("url", url("/1"), "requestId", "r1"));
        // Listening alone sends no log lines; logging only starts with initDebugLog.
        assertTrue(logMessages().isEmpty());

        assertNull(dart.callAndWait(CHANNEL, "initDebugLog", Map.of("enableDebugLog", true)).value());
        makeRequest(args("url", url("/2"), "requestId", "r2"));
        Dart.await(() -> false, 100);
        // Debug logging gives one [Request] line per request but no [Trace] lines until
        // enableTraceLog is set.
        assertTrue(logMessages().contains("[Request] id=r2 method=GET url=" + url("/2") + " provider=system"));
        assertFalse(logMessages().stream().anyMatch(m -> m.startsWith("[Trace]")));

        dart.callAndWait(CHANNEL, "initDebugLog", Map.of("enableDebugLog", true, "enableTraceLog", true));
        makeRequest(args("url", url("/3"), "requestId", "r3"));
        Dart.await(() -> false, 100);
        // The earlier [Request] lines aren't of type log, or findFirst would return one, so the
        // first log-typed event is r3's callStart trace.
        Map<?, ?> trace = events().stream().filter(e -> "log".equals(e.get("type"))).findFirst().orElseThrow();
        assertEquals("[Trace] id=r3 phase=callStart host=127.0.0.1 method=GET host=127.0.0.1 url=" + url("/3"), trace.get("message"));

        // Sending cancel on the event channel stops listening; the unchanged count shows nothing
        // is delivered for r4.
        dart.call(EVENTS, "cancel", null);
        int before = events().size();
        makeRequest(args("url", url("/4"), "requestId", "r4"));
        Dart.await(() -> false, 100);
        assertEquals(before, events().size());
    }

    @Test
    public void internalHeadersAreNotSentAndDeflateIsInflated() throws Exception {
        Deflater deflater = new Deflater();
        deflater.setInput("inflated text".getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        byte[] compressed = new byte[100];
        // A default Deflater writes zlib-wrapped data; 100 bytes is room enough for this short
        // input, and copyOf trims the buffer to the length deflate returned.
        compressed = Arrays.copyOf(compressed, deflater.deflate(compressed));
        server.enqueue(new MockResponse().addHeader("Content-Encoding", "deflate").setBody(new Buffer().write(compressed)));
        // The two internal headers differ in case, so the prefix must be matched without regard to
        // case.
        Map<?, ?> answer = makeRequest(args("url", url("/h"), "headers",
                Map.of("X-Guru-Internal-Token", "secret", "x-guru-internal-id", "7", "X-Client", "app")));

        RecordedRequest recorded = server.takeRequest();
        assertEquals("app", recorded.getHeader("X-Client"));
        for (String name : recorded.getHeaders().names()) assertFalse(name, name.toLowerCase().startsWith("x-guru-internal-"));
        assertEquals("inflated text", new String((byte[]) answer.get("data"), StandardCharsets.UTF_8));
        // The body is already inflated, so the answer no longer lists content-encoding.
        assertNull(((Map<?, ?>) answer.get("headers")).get("content-encoding"));
    }

    @Test
    public void redirectsAreFollowedOnlyWhenAsked() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(302).addHeader("Location", "/next"));
        // With followRedirects false the 302 itself is answered: isRedirect true, success false,
        // one request.
        Map<?, ?> kept = makeRequest(args("url", url("/start"), "followRedirects", false));
        assertEquals(302, kept.get("statusCode"));
        assertEquals(true, kept.get("isRedirect"));
        assertEquals(false, kept.get("success"));
        assertEquals(1, server.getRequestCount());

        server.enqueue(new MockResponse().setResponseCode(302).addHeader("Location", "/next"));
        server.enqueue(new MockResponse().setBody("there"));
        // Following is the default, so the redirect and its target add two requests: 1 + 2 = 3.
        Map<?, ?> followed = makeRequest(args("url", url("/start")));
        assertEquals(200, followed.get("statusCode"));
        assertEquals(false, followed.get("isRedirect"));
        assertEquals("there", new String((byte[]) followed.get("data"), StandardCharsets.UTF_8));
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void timeoutsAreReportedAsTimeouts() {
        server.enqueue(new MockResponse().setBody("late").setHeadersDelay(2, TimeUnit.SECONDS));
        // The headers come after 2 s, well past the 200 ms receive timeout.
        Map<?, ?> answer = makeRequest(args("url", url("/slow"), "receiveTimeoutMs", 200));
        assertEquals(false, answer.get("success"));
        assertEquals(-1, answer.get("statusCode"));
        assertEquals("timeout", answer.get("errorType"));

        // 8000 bytes throttled at 4000 every 2 s: after the first 4000 the next read stalls about
        // 2 s, past the 300 ms stream read timeout.
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes(8000))).throttleBody(4000, 2, TimeUnit.SECONDS));
        dart.listen(EVENTS, null);
        Dart.Reply reply = dart.call(CHANNEL, "startStreamRequest", args("url", url("/stalls"), "requestId", "t1", "streamReadTimeoutMs", 300));
        assertTrue(Dart.await(() -> !events("t1", "error").isEmpty(), 10_000));
        // The reply still reports success because the headers arrived; the timeout shows only as
        // an error event.
        assertEquals(true, ((Map<?, ?>) reply.value()).get("success"));
        assertEquals("timeout", events("t1", "error").get(0).get("errorType"));
    }

    @Test
    public void cancelledStreamAnswersOnce() throws Exception {
        // 20000 bytes at 4000 per second take about five seconds, so the stream is still open when
        // it is cancelled.
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes(20000))).throttleBody(4000, 1, TimeUnit.SECONDS));
        dart.listen(EVENTS, null);
        Dart.Reply reply = dart.call(CHANNEL, "startStreamRequest", args("url", url("/body"), "requestId", "c1"));
        assertTrue(Dart.await(() -> !events("c1", "data").isEmpty(), 10_000));
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        dart.callAndWait(CHANNEL, "cancelRequest", Map.of("requestId", "c1"));
        assertTrue(Dart.await(() -> !events("c1", "error").isEmpty(), 10_000));
        // The 300 ms pause gives a second error or a late done time to show up.
        Dart.await(() -> false, 300);
        assertEquals(true, ((Map<?, ?>) reply.value()).get("success"));
        assertEquals(1, events("c1", "error").size());
        assertTrue(events("c1", "done").isEmpty());

        // Cancelled before the headers: only the start error answers.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        // With no headers yet, cancelling ends the start itself: the reply is STREAM_START_FAILED
        // and no error event is sent.
        Dart.Reply early = dart.call(CHANNEL, "startStreamRequest", args("url", url("/none"), "requestId", "c2"));
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        dart.callAndWait(CHANNEL, "cancelRequest", Map.of("requestId", "c2"));
        assertTrue(Dart.await(() -> early.done, 5_000));
        assertEquals("STREAM_START_FAILED", early.envelope.code);
        assertTrue(events("c2", "error").isEmpty());
    }
}
