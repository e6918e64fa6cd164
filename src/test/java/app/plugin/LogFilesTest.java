/*
 * Tests the log plugin. create_log registers a named logger with its file size and count, log
 * appends lines to that logger's files under guru/logs in the app's files directory, and clear_log
 * deletes one name's files so the name can be created again. Lines reach the file asynchronously,
 * so reads wait until enough lines are there.
 */
package app.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import launcher.Dart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The log-files plugin's calls on channel guru_log_flutter. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogFilesTest {
    private static final String CHANNEL = "guru_log_flutter";
    private Dart dart;
    private File root;

    @Before
    public void setUp() {
        dart = Dart.start();
        // This is the path that get_log_root_dir is expected to answer.
        root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "guru/logs");
    }

    private static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) args.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return args;
    }

    private String call(String method, Map<String, Object> args) {
        return dart.callAndWait(CHANNEL, method, args).toString();
    }

    private String create(String name, Object... more) {
        // These are the default size and count; pairs passed in more are put afterwards, replacing
        // these or adding keys.
        Map<String, Object> args = args("log_name", name, "file_size", 100_000, "file_count", 2);
        args.putAll(args(more));
        return call("create_log", args);
    }

    /** The log's file once it holds the given number of lines. */
    private List<String> lines(String name, int count) throws Exception {
        File file = new File(root, name + ".0");
        // Lines are read from name.0, polling for up to 5 s until the count is reached.
        assertTrue(Dart.await(() -> file.exists() && read(file).size() >= count, 5_000));
        return read(file);
    }

    private static List<String> read(File file) {
        try {
            // The checked exception becomes unchecked so that read can be called inside the await
            // lambda.
            return Files.readAllLines(file.toPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void createLogMakesOneLoggerPerNameAndNeedsItsSizes() throws Exception {
        // formatter 1 writes the message bare, with no time or level, as the check below shows.
        assertEquals("success true", create("created", "formatter", 1));
        assertEquals("error ALREADY_EXISTS Logger already exists", create("created"));
        // file_size given without file_count is refused.
        assertEquals("error INVALID_ARGUMENTS Invalid arguments", call("create_log", args("log_name", "b", "file_size", 1)));
        call("log", args("log_name", "created", "msg", "plain"));
        assertEquals(List.of("plain"), lines("created", 1));
    }

    @Test
    public void logWritesTheLinesInOrderWithTimeAndLevel() throws Exception {
        create("app");
        for (String msg : new String[] {"one", "two", "three"}) {
            assertEquals("success true", call("log", args("log_name", "app", "msg", msg)));
        }
        // Logging to a name that was never created answers true and writes nothing.
        assertEquals("success true", call("log", args("log_name", "unknown", "msg", "dropped")));
        assertEquals("error INVALID_ARGUMENTS Invalid arguments", call("log", args("msg", "four")));
        List<String> lines = lines("app", 3);
        assertEquals(3, lines.size());
        // Strips the leading date-and-time stamp and its space, leaving the level and the message.
        String[] ends = lines.stream().map(l -> l.replaceFirst("^\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d ", "")).toArray(String[]::new);
        assertArrayEquals(new String[] {"INFO one", "INFO two", "INFO three"}, ends);
    }

    @Test
    public void getLogRootDirAnswersTheMadeDirectoryAndOtherMethodsAreRefused() {
        // The directory exists after the call, as isDirectory confirms.
        assertEquals("success " + root.getPath(), call("get_log_root_dir", null));
        assertTrue(root.isDirectory());
        // Unknown methods answer an error, not notImplemented.
        assertEquals("error not impl!!! rotate not impl!", call("rotate", null));
    }

    @Test
    public void clearLogRemovesTheFilesOfThatNameOnlyAndTheNameCanBeMadeAgain() throws Exception {
        create("gone");
        create("kept");
        call("log", args("log_name", "kept", "msg", "stays"));
        // Waiting for kept's line makes sure its file exists before the clear.
        lines("kept", 1);
        assertEquals("success true", call("clear_log", args("log_name", "gone")));
        assertEquals("error INVALID_ARGUMENTS Invalid arguments", call("clear_log", args()));
        assertTrue(new File(root, "kept.0").exists());
        assertEquals(List.of(), List.of(root.list((d, n) -> n.startsWith("gone"))));
        // A cleared name is no longer registered, so create answers true instead of
        // ALREADY_EXISTS.
        assertEquals("success true", create("gone"));
    }
}
