/*
 * Runs one deferred action of up to four arguments, chosen by kind. Kind 0 turns a level, tag and
 * message into a log event on the plugin's Flutter event sink. Every other kind forwards the four
 * values unchanged to Oc_2.b.
 */
package app.doh.warmup;

import app.network.ElmeBexAdapterPlugin;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.L4_2;
import com.inmobi.media.Oc_2;
import com.inmobi.media.Pc_2;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Runs one of several deferred four-argument actions, chosen by kind.
public final class LogEventRunnable implements Runnable {

    public final int kind;
    /**
     * The field names fit kind 0 only. In the default branch these hold an h_2, an AdConfig, a
     * Pc_2 and an L4_2, in that order.
     */
    public final Object plugin;
    public final Object level;
    public final Object tag;
    public final Object message;

    public LogEventRunnable(Object plugin, Object level, Object tag, Object message, int kind) {
        this.kind = kind;
        this.plugin = plugin;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ElmeBexAdapterPlugin pluginRef = (ElmeBexAdapterPlugin) this.plugin;
                String levelText = (String) this.level;
                String tagText = (String) this.tag;
                String messageText = (String) this.message;
                EventChannel.EventSink sink = pluginRef.eventSink;
                // With no sink the log line is dropped and not kept for later.
                if (sink != null) {
                    // The timestamp is taken with System.currentTimeMillis when the runnable runs,
                    // not when it was built. An event queued behind others therefore carries its
                    // send time, in epoch milliseconds.
                    Map<String, Object> event = MapsKt.mapOf(
                            new Pair<String, Object>("type", "log"),
                            new Pair<String, Object>("level", levelText),
                            new Pair<String, Object>("tag", tagText),
                            new Pair<String, Object>("message", messageText),
                            new Pair<String, Object>("timestamp", System.currentTimeMillis())
                    );
                    sink.success(event);
                }
                return;
            // Any kind other than 0 lands here.
            default:
                Oc_2.b((com.inmobi.media.h_2) this.plugin, (AdConfig) this.level, (Pc_2) this.tag, (L4_2) this.message);
                return;
        }
    }
}
