/*
 * Trace sampling rate entry: overrides only the key, leaving the default value null.
 */
package firebase.perf;

public final class SamplingRateConfig extends ConfigEntry<Double> {
    public static SamplingRateConfig instance;

    @Override
    public final String getKey() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
