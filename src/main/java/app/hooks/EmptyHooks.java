/*
 * Provides a static init entry point that does nothing when called.
 */
package app.hooks;

public final class EmptyHooks {
    public static void init() {
        // Intentionally empty.
    }
}
