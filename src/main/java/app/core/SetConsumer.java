/*
 * Casts each accepted value to Set and discards it, so a non-Set argument fails.
 */
package app.core;

import callback.ValueConsumer;

import java.util.Set;

public final class SetConsumer
    implements ValueConsumer {

    @Override
    public final void accept(Object object) {
        Set set = (Set)object;
    }
}
