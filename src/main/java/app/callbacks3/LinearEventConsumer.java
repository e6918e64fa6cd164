/*
 * Carries two captured objects for two unrelated callbacks. As a NonNullConsumer it passes a
 * Linear.Builder, a List and the ParseResult to LinearParser.g. As guarded work it reads first as
 * an EventUploader and second as a HashMap, and records each map entry as dropped events.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import health.DropRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sync.LockGuard;

import uploader.EventUploader;

public final class LinearEventConsumer implements NonNullConsumer, LockGuard.GuardedWork {
    public final Object first;
    public final Object second;

    public LinearEventConsumer(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object obj) {
        LinearParser.g((Linear.Builder) this.first, (List) this.second, (ParseResult) obj);
    }

    @Override
    public Object execute() {
        EventUploader eventUploader = (EventUploader) this.first;
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
            // Each entry's Integer value is widened to a long count, and its key becomes the
            // String label under the INVALID_PAYLOD reason. A null value would throw when unboxed.
            eventUploader.metrics.record((long) ((Integer) entry.getValue()).intValue(), DropRecord.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        // Always returns null, since the work is only the recording done in the loop.
        return null;
    }
}
