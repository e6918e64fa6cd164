/*
 * Static wrappers that each make one platform call: registering a broadcast receiver with the
 * exported flag, building a HEIF MediaMuxer, and sending a process's error stream to the parent's.
 */
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;

public final class SystemCompat {
    public static Intent registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets other apps deliver broadcasts that match the filter. The returned
        // intent is the first matching sticky broadcast, or null when there is none.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static MediaMuxer createMuxer(FileDescriptor fd) throws IOException {
        return new MediaMuxer(fd, MediaMuxer.OutputFormat.MUXER_OUTPUT_HEIF);
    }

    public static void redirectErrorToInherit(ProcessBuilder processBuilder) {
        processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);
    }
}
