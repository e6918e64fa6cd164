/*
 * Builds a waveform vibration from paired timing and amplitude arrays, and the repeat index -1
 * plays it once.
 */
package app.compat;

import android.os.VibrationEffect;

public final class WaveformVibration {
    public static VibrationEffect createWaveformVibration(long[] timings, int[] amplitudes) {
        return VibrationEffect.createWaveform(timings, amplitudes, -1);
    }
}
