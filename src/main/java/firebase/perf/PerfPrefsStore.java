/*
 * Writes typed values into the performance SharedPreferences. The prefs handle starts null and is
 * filled on the store's own executor by a type-0 DispatchTask. Each put method first tries to
 * start that load from the application context, then skips the write if prefs are still unset. The
 * getInstance singleton uses a single-thread executor, so queued loads run in submission order.
 */
package firebase.perf;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import appcore.AppInstance;
import perf.logging.FirebasePerfLogger;
import app.dispatch7.TokenFormatter;

@VisibleForTesting(otherwise = 3)
public final class PerfPrefsStore {
  /**
   * Volatile because the executor thread assigns it while caller threads read it.
   */
  public volatile SharedPreferences prefs;
  public final ExecutorService executor;
  public static final FirebasePerfLogger logger = FirebasePerfLogger.getInstance();
  public static PerfPrefsStore instance = null;

  /**
   * The first getInstance call only probes for an app instance; an IllegalStateException there
   * yields null, which loadSharedPrefs treats as a no-op.
   */
  @Nullable
  public static Context getApplicationContext() {
    try {
      AppInstance.getInstance();
    } catch (IllegalStateException e) {
      return null;
    }

    AppInstance appInstance = AppInstance.getInstance();
    appInstance.ensureActive();
    return appInstance.applicationContext;
  }

  public static synchronized PerfPrefsStore getInstance() {
    if (instance == null) {
      instance = new PerfPrefsStore(Executors.newSingleThreadExecutor());
    }

    return instance;
  }

  /**
   * Does nothing when prefs are set or the context is null. Two calls made before the load runs
   * queue two tasks, and the task's re-check keeps only the first.
   */
  public final synchronized void loadSharedPrefs(Context context) {
    if (this.prefs == null && context != null) {
      this.executor.execute(new DispatchTask(0, this, context));
    }
  }

  public final void putString(String key, String value) {
    if (this.prefs == null) {
      loadSharedPrefs(getApplicationContext());
      // The load was only queued, so this succeeds only if prefs were already set, for example by
      // an earlier load; otherwise the value is lost.
      if (this.prefs == null) {
        return;  // Can't get a Context to work with, skip.
      }
    }
    // A null value removes the key instead of storing it.
    if (value == null) {
      this.prefs.edit().remove(key).apply();
      return;
    }
    TokenFormatter.writeString(this.prefs, key, value);
  }

  /**
   * Value precedes key here, unlike the other put methods.
   */
  public final void putLong2(long value, String key) {
    if (this.prefs == null) {
      loadSharedPrefs(getApplicationContext());
      if (this.prefs == null) {
        return;  // Can't get a Context to work with, skip.
      }
    }
    this.prefs.edit().putLong(key, value).apply();
  }

  public final void putDouble(String key, double value) {
    if (this.prefs == null) {
      loadSharedPrefs(getApplicationContext());
      if (this.prefs == null) {
        return;  // Can't get a Context to work with, skip.
      }
    }
    // Stored as raw IEEE 754 bits, so readers need Double.longBitsToDouble; 1.0 is stored as
    // 0x3FF0000000000000.
    this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
  }

  public final void putBoolean2(String key, boolean value) {
    if (this.prefs == null) {
      loadSharedPrefs(getApplicationContext());
      if (this.prefs == null) {
        return;  // Can't get a Context to work with, skip.
      }
    }
    this.prefs.edit().putBoolean(key, value).apply();
  }

  @VisibleForTesting
  public PerfPrefsStore(ExecutorService executorService) {
    this.executor = executorService;
  }
}
