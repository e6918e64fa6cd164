/*
 * Checks that zipping logs through the analytics channel yields an archive holding a non-empty
 * rotated main log: it starts the app, initializes analytics, calls zipLogs, then opens the
 * returned path as a zip.
 */
package app.ralvania;

import static app.ralvania.AnalyticsDart.CHANNEL;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;
import launcher.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Lazy loading lets Dart.start set the process name before the application is created.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsZipLogsTest {
    @Test
    public void zipLogsArchivesTheLogFiles() throws Exception {
        Dart dart = Dart.start();
        // debug plants the log tree, which writes the SDK's log lines to main.log (rotated: main.log.0 first).
        dart.callAndWait(CHANNEL, "initialize", AnalyticsDart.initArgs("http://127.0.0.1:9/", false));
        // value() throws AssertionError unless a success reply came, so a missing handler or an
        // error fails here.
        String path = (String) dart.callAndWait(CHANNEL, "zipLogs", null).value();
        try (ZipFile zip = new ZipFile(path)) {
            List<String> names = Collections.list(zip.entries()).stream().map(e -> e.getName()).collect(Collectors.toList());
            // The listed entry names become the failure message.
            assertTrue(names.toString(), names.contains("logs/main.log.0"));
            assertTrue(zip.getEntry("logs/main.log.0").getSize() > 0);
        }
    }
}
