/*
 * Provides the SessionManager singleton and hosts string helpers: formatTemplate fills %s
 * placeholders in order, and safeToString turns any argument into text without letting an
 * exception from its toString escape.
 */
package app.factory;

import app.common.Checks;

import app.common.ValueHolder;

import androidx.annotation.Nullable;

import com.google.firebase.perf.session.SessionManager;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Provider;

public final class SessionManagerProvider implements Provider<SessionManager> {
  /**
   * Wraps null in a fresh ValueHolder on every call.
   */
  public static ValueHolder newEmptyHolder() {
    return new ValueHolder(null);
  }

  /**
   * Replaces each %s with the next argument in turn, presizing the builder with 16 characters per
   * argument. For example, "x %s y %s" with (1) gives "x 1 y %s", and "x %s" with (1, 2, 3) gives
   * "x 1 [2, 3]". A null template becomes "null" through String.valueOf.
   */
  public static String formatTemplate(String template, @Nullable Object... args) {
    template = String.valueOf(template);
    StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
    int templateStart = 0;
    int i = 0;
    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(safeToString(args[i++]));
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(safeToString(args[i++]));
      while (i < args.length) {
        builder.append(", ");
        builder.append(safeToString(args[i++]));
      }
      builder.append(']');
    }

    return builder.toString();
  }

  /**
   * When toString throws, it logs a warning and returns a marker of the form <ClassName@hexhash
   * threw ExceptionClass>, so formatting still completes.
   */
  public static String safeToString(@Nullable Object o) {
    if (o == null) {
      return "null";
    }
    try {
      return o.toString();
    } catch (Exception e) {
      // Default toString() behavior - see Object.toString()
      String objectToString =
          o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
      Logger.getLogger("com.google.common.base.Strings")
          .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
      return "<" + objectToString + " threw " + e.getClass().getName() + ">";
    }
  }

  @Override
public SessionManager get() {
    SessionManager instance = SessionManager.getInstance();
    Checks.checkNotNull(instance);
    return instance;
  }

}
