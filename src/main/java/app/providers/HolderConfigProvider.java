/*
 * Supplies the configuration request held by a ServiceBundle, returning the same final field on
 * every call.
 */
package app.providers;

import auth.AuthRequest;

import javax.inject.Provider;

public final class HolderConfigProvider implements Provider {

    public final Object holder;

    public HolderConfigProvider(Object obj) {
        this.holder = obj;
    }

    @Override
    public Object get() {
        // The holder must be a ServiceBundle, or this cast throws ClassCastException.
        AuthRequest configuration = ((ServiceBundle) this.holder).configuration;
        com.moloco.sdk.internal.publisher.a_2.d(configuration);
        return configuration;
    }
}
