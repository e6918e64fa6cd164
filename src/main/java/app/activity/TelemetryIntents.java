/*
 * Reads the lpTelemetryControlInfo parcelable extra of an intent as Z5_2, or null.
 */
package app.activity;

import android.content.Intent;

import com.inmobi.media.Z5_2;

public final class TelemetryIntents {

    public static Object getTelemetryControlInfo(Intent intent) {
        return intent.getParcelableExtra("lpTelemetryControlInfo", Z5_2.class);
    }
}
