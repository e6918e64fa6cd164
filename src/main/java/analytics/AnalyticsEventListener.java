package analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Locale;

/** Receives events from the Analytics-SDK. */
public final class AnalyticsEventListener {
  @Nullable public events.BlockingAnalyticsLogger crashlyticsListener;
  @Nullable public events.BreadcrumbReceiver fallbackListener;

  /**
   * Receives a {@link Bundle} of information from the Analytics-SDK and dispatches it to the
   * relevant listener.
   */
  public final void dispatchEvent(int code, @Nullable Bundle extras) {
    String line = "Analytics listener received message. ID: %d, Extras: %s";
    int value = code;
    Object bundle = extras;
    // Locale.US keeps the formatted number in ASCII digits whatever the device locale.
    String message = String.format(Locale.US, line, value, bundle);
    // Only log if we know that v logging is enabled
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }

    String name = extras == null ? null : extras.getString("name");
    if (name != null) {
      Bundle params = extras.getBundle("params");
      // A missing params bundle becomes an empty one, so listeners never receive null.
      Bundle bundle2 = params == null ? new Bundle() : params;

      String someValue = bundle2.getString("_o");
      events.EventReceiver listener;
      // Only events with origin "clx" go to the Crashlytics listener. All others go to the
      // fallback.
      if ("clx".equals(someValue)) {
        listener = crashlyticsListener;
      } else {
        listener = fallbackListener;
      }
      // Both fields are null until the connector registers, and events arriving before that are
      // dropped.
      if (listener != null) {
        listener.onEvent(name, bundle2);
      }
    }
  }
}
