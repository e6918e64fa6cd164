/*
 * Builds a single vibration of the given length at the fixed amplitude 120.
 */
package app.compat;

import android.os.VibrationEffect;

public final class OneShotVibration {
    public static VibrationEffect createOneShotVibration(long durationMillis) {
        return VibrationEffect.createOneShot(durationMillis, 120);
    }
}
