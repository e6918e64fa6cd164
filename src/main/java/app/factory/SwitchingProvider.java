/*
 * Returns one of two objects from get depending on a kind code. Kind 0 reads the settings from a
 * ComponentHolder source and checks them. Any other code builds a new Factory around the Holder in
 * a Container source's instance field, so each such call returns a fresh Factory.
 */
package app.factory;

import app.common.Checks;
import app.core.Settings;
import app.inject.Holder;
import app.loader.Factory;
import app.source.Container;
import app.source.Source;

import javax.inject.Provider;

public final class SwitchingProvider implements Provider, Source {

    public final int kind;
    public final Object source;

    public SwitchingProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object get() {

        switch (kind) {
            case 0:
                Settings settings = ((ComponentHolder) source).settings;
                Checks.checkNotNull(settings);
                return settings;
            default:
                return new Factory((Holder) ((Container) source).instance);
        }

    }
}
