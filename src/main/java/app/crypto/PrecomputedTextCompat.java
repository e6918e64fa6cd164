/*
 * Static factory that creates a PrecomputedText.Params.Builder for a TextPaint, leaving other
 * settings at their defaults.
 */
package app.crypto;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedTextCompat {

  public static android.text.PrecomputedText.Params.Builder newParamsBuilder(
      final TextPaint paint) {
    return new PrecomputedText.Params.Builder(paint);
  }
}
