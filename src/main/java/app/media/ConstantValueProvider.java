/*
 * Holds one fixed value and returns it from provide for any dependency scope; as an event handler
 * it only rejects a null listener.
 */
package app.media;

import app.components.DependencyScope;
import app.components.ValueFactory;
import app.listeners.ListenerGroup.EventHandler;

public final class ConstantValueProvider implements EventHandler, ValueFactory {
    public final Object value;

    /**
     * The store and id arguments are discarded; only key is kept.
     */
    public ConstantValueProvider(PlaybackListener.EventInfo store, Object key, long id) {
        this.value = key;
    }

    public ConstantValueProvider(Object obj) {
        this.value = obj;
    }

    @Override
    public Object provide(DependencyScope scope) {
        return this.value;
    }

    @Override
    public void invoke(Object event) {
        ((PlaybackListener) event).getClass();
    }
}
