/*
 * Holds one static method whose body is empty, so a call has no effect.
 */
package app.media;

public final class NoOpHelper {
    public static void noOp() {
        // No-op.
    }
}
