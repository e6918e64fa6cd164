/*
 * Checked exception carrying only a message, with no cause attached.
 */
package app.callbacks3;

public final class VastException extends Exception {
    public VastException(String message) {
        super(message);
    }
}
