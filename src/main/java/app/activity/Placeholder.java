/*
 * Offers one static method whose body is empty, so calling it changes nothing.
 */
package app.activity;

public final class Placeholder {

    /**
     * Does nothing.
     */
    public static void noOp() {
    }
}
