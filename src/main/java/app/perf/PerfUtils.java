/*
 * Static helpers: one packs two floats into a long, the other builds a performance console address
 * from a project identifier and an app id.
 */
package app.perf;

public final class PerfUtils {

    // Packs the raw bits of two floats into one long, x in the high 32 bits.
    public static final long packFloatPair(float x, float y) {
        // Masking stops sign extension: -1.0f has raw bits 0xBF800000, a negative int, which would
        // otherwise fill the high 32 bits and wipe out x.
        long xBits = Float.floatToRawIntBits(x) & 0xFFFFFFFFL;
        long yBits = Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
        return (xBits << 32) | yBits;
    }

    public static String buildConsoleUrl(String projectIdentifier, String appId) {
        return "https://console.firebase.google.com/project/" + projectIdentifier
                + "/performance/app/android:" + appId;
    }
}
