/*
 * ObservableValue subclass that passes its starting value straight through to the parent.
 */
package app.async;

public final class SingleValue<T> extends ObservableValue<T> {
    public SingleValue(Object obj) {
        super(obj);
    }
}
